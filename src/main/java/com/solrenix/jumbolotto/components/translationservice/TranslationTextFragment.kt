/*
 * Shows a screen of translated body text under a toolbar title, taking the text either from a load
 * by id or straight from the fragment arguments. newInstance builds the fragment through the
 * FragmentManager's fragment factory and stores the Args parcelable under argsKey, and args reads
 * it back lazily. In the id case, onViewCreated gives the id to TranslationViewModel and observes
 * its load states through ResultObserver, which switches the loading cover between loading, error
 * and content. The cover's retry action goes back to the view model. In the static case, the
 * content is shown at once with no loading phase.
 */
package com.solrenix.jumbolotto.components.translationservice

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.api.Labeled
import app.lottery.MessageUtils
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentTextViewBinding
import com.solrenix.jumbolottolibrary.analytics.ScreenTitles
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.writableViewScoped
import kotlinx.android.parcel.Parcelize

/**
 * There is no no-argument constructor, so instances have to come from a factory that supplies
 * vmFactory, which is how newInstance creates them through fm.fragmentFactory.
 */
class TranslationTextFragment(
    private val vmFactory: ViewModelProvider.Factory
) : Fragment(), Labeled {

    /**
     * Because this is sealed, the when blocks in getLabel and onViewCreated must cover both
     * subclasses.
     */
    sealed class Args : Parcelable {

        @Parcelize
        data class ByIdArgs(val id: String, @StringRes val titleResId: Int) : Args()

        @Parcelize
        data class ByStaticContentArgs(val content: TranslationTextDTO, @StringRes val titleResId: Int, val analyticsScreenName: String) : Args()
    }

    /**
     * This is evaluated on first use. requireArguments throws if the fragment has no arguments
     * bundle, and a bundle without argsKey leads to an IllegalStateException.
     */
    private val args: Args by lazy {
        requireArguments().getParcelable(argsKey) ?: throw IllegalStateException("Fragment argument $argsKey required")
    }

    private var binding by writableViewScoped<FragmentTextViewBinding>()

    companion object {
        // This evaluates to "TranslationTextFragment.ARGS".
        val argsKey = TranslationTextFragment::class.java.simpleName + ".ARGS"

        @Suppress("DEPRECATION")
        fun newInstance(fm: FragmentManager, args: Args): TranslationTextFragment {
            val loader = TranslationTextFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader()
            val fragment: TranslationTextFragment = fm.fragmentFactory.instantiate(
                loader,
                TranslationTextFragment::class.java.name
            ) as TranslationTextFragment
            // The factory may already have attached a bundle, so args is added to it, keeping its
            // other entries instead of replacing them.
            if (fragment.arguments != null) {
                fragment.arguments!!.putParcelable(argsKey, args)
            } else {
                fragment.arguments = Bundle().apply { putParcelable(argsKey, args) }
            }
            return fragment
        }
    }

    /**
     * For the id case, the label is built from the id. For the static case, it is the screen name
     * passed in the arguments.
     */
    override fun getLabel(): String {
        return when (val args = args) {
            is Args.ByIdArgs -> ScreenTitles.translationScreenTitle(args.id)
            is Args.ByStaticContentArgs -> args.analyticsScreenName
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding = FragmentTextViewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null here, no content, title or listener is set up.
        binding?.let { safeBinding ->
            when (val args = args) {
                is Args.ByIdArgs -> {
                    // This view model is scoped to the fragment, so it outlives view recreation.
                    // Because setCurrentId ignores an unchanged id, a recreated view does not
                    // start a second load.
                    val viewModel: TranslationViewModel by viewModels { vmFactory }
                    viewModel.setCurrentId(args.id)
                    // The observer is tied to viewLifecycleOwner, so it is removed when the view
                    // is destroyed and not when the fragment is.
                    viewModel.translation.observe(
                        viewLifecycleOwner,
                        ResultObserver(
                            contentBinding = safeBinding,
                            loadingBinding = safeBinding,
                            errorBinding = safeBinding
                        )
                    )
                    safeBinding.toolbarTitle.setText(args.titleResId)
                    // Retry calls viewModel.retry, which loads the stored id again.
                    safeBinding.loadingCover.setListener(RetryListener(viewModel))
                }
                is Args.ByStaticContentArgs -> {
                    safeBinding.bodyText.displayTranslation(args.content, R.style.Body_Paragraph)
                    safeBinding.toolbarTitle.setText(args.titleResId)
                    safeBinding.loadingCover.showContent()
                }
            }.exhaustive
        }
    }

    private class RetryListener(
        private val viewModel: TranslationViewModel
    ) : LoadingCoverLayout.RetryListener {
        override fun onRetry() {
            viewModel.retry()
        }
    }

    /**
     * Each binding is used for its own state group. This fragment passes the same binding for all
     * three.
     */
    class ResultObserver<T>(
        private val contentBinding: FragmentTextViewBinding,
        private val loadingBinding: FragmentTextViewBinding,
        private val errorBinding: FragmentTextViewBinding
    ) : Observer<Retryable.State<T>> {
        override fun onChanged(state: Retryable.State<T>?) {
            when (state) {
                is Retryable.State.Failed -> errorBinding.loadingCover.showErrors(MessageUtils.extractMessages(state.error))
                // A null state and Idle both show the loading cover, so the screen is never blank
                // before the first load starts.
                null, is Retryable.State.Idle -> loadingBinding.loadingCover.showLoading(true)
                is Retryable.State.Loaded -> {
                    contentBinding.bodyText.displayTranslation(state.result as TranslationTextDTO, R.style.Body_Paragraph)
                    contentBinding.loadingCover.showContent()
                }
                is Retryable.State.Loading -> loadingBinding.loadingCover.showLoading(true)
            }.exhaustive
        }
    }
}
