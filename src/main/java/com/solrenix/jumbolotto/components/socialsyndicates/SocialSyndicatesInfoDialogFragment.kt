/*
 * Shows a dialog about Social Syndicates that starts behind a loading cover and changes once the
 * view model's viewState emits. VideoStateObserver is registered in onViewCreated through
 * observeForView. A Failed state dismisses the dialog and shows a toast. A Loaded state reveals
 * the content, shows the FAQ button only when Zendesk is initialized and the config has a positive
 * help section id, and shows the video button only when a YouTube id is present. The binding comes
 * from a view-scoped property and is passed straight to the observer.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.core.api.Labeled
import app.intent.tryStartActivity
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.BaseDialogFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.SocialSyndicatesInfoDialogViewModel.ViewState
import com.solrenix.jumbolotto.databinding.DialogSocialSyndicatesInfoBinding
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.util.extension.observeForView
import com.solrenix.util.misc.YouTube
import com.solrenix.util.property.FragmentViewModelProperty
import com.solrenix.util.property.writableViewScoped
import javax.inject.Inject
import zendesk.core.Zendesk

/**
 * A dialog to display information about “Social Syndicates”, with buttons for the FAQs and a YouTube video if available.
 */
class SocialSyndicatesInfoDialogFragment : BaseDialogFragment(), Labeled {
    /**
     * Set in onCreateView; onViewCreated returns early and wires nothing if it is null.
     */
    private var views: DialogSocialSyndicatesInfoBinding? by writableViewScoped()
    /**
     * Built with the factory in mViewModelProviderFactory, which is read through a lambda so it is
     * fetched only when the view model is first needed.
     */
    private val viewModel: SocialSyndicatesInfoDialogViewModel by FragmentViewModelProperty(
        SocialSyndicatesInfoDialogViewModel::class.java,
        { mViewModelProviderFactory }
    )

    /**
     * Filled by injectDependencies and used by the FAQ button to open help sections.
     */
    @Inject
    lateinit var screenLauncher: AppNavigator

    override fun injectDependencies() {
        membersInjector().injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the theme changes.
        setStyle(STYLE_NORMAL, R.style.Dialog_CallToAction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogSocialSyndicatesInfoBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume so the window background is transparent and only the layout's
        // own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = views ?: return
        binding.btnClose.setOnClickListener { dismiss() }
        // The cover stays until a Loaded state calls showContent; a Failed state dismisses the
        // dialog while the cover is still showing.
        with(binding.loadingCover) {
            showLoading(true)
        }

        observeForView(viewModel.viewState, VideoStateObserver(binding, this, view))
    }

    /**
     * Called only for a Failed state; it uses the same failure string that the video button passes
     * to tryStartActivity.
     */
    private fun showFailureAndDismiss() {
        dismiss()
        Toast.makeText(context, R.string.global_toast_failed, Toast.LENGTH_SHORT).show()
    }

    private class VideoStateObserver(
        private val binding: DialogSocialSyndicatesInfoBinding,
        private val fragment: SocialSyndicatesInfoDialogFragment,
        private val view: View
    ) : Observer<ViewState> {
        override fun onChanged(viewState: ViewState?) {
            // Null states are ignored, and any state other than Failed or Loaded reaches the else
            // branch and changes nothing.
            viewState ?: return
            when (viewState) {
                is ViewState.Failed -> fragment.showFailureAndDismiss()
                is ViewState.Loaded -> {
                    binding.loadingCover.showContent()

                    // Example: a helpSectionId of 0 hides the button even when Zendesk is
                    // initialized, while 12 with Zendesk initialized shows it and passes 12 to
                    // openHelpSections.
                    if (Zendesk.INSTANCE.isInitialized && viewState.config.helpSectionId > 0) {
                        binding.btnFaqs.visibility = View.VISIBLE
                        binding.btnFaqs.setOnClickListener { fragment.screenLauncher.openHelpSections(viewState.config.helpSectionId) }
                    } else {
                        binding.btnFaqs.visibility = View.GONE
                    }

                    // TextUtils.isEmpty treats null and an empty id alike, so either one hides the
                    // button; the click handler still checks for null with let before it builds
                    // the intent.
                    if (!TextUtils.isEmpty(viewState.config.youTubeVideoId)) {
                        binding.btnVideo.visibility = View.VISIBLE
                        binding.btnVideo.setOnClickListener {
                            viewState.config.youTubeVideoId
                                ?.let { videoId ->
                                    val intent = YouTube.newViewIntent(videoId, null)
                                    view.context.tryStartActivity(intent, R.string.global_toast_failed)
                                    // The play is tracked on every tap, right after the launch
                                    // attempt.
                                    AnalyticsUtil.trackSocialSyndicatesYouTubePlay(videoId)
                                }
                        }
                    } else {
                        binding.btnVideo.visibility = View.GONE
                    }

                    // The body text comes from the state's howItWorks value rather than from the
                    // config.
                    binding.txtContent.displayTranslation(viewState.howItWorks)
                }
                else -> Unit
            }
        }
    }

    /**
     * Label reported through Labeled for this screen.
     */
    override fun getLabel(): String = "Social Home Info Screen"

    companion object {
        /**
         * A null tag falls back to the class's simple name, for example
         * "SocialSyndicatesInfoDialogFragment".
         */
        fun show(fragmentManager: FragmentManager, tag: String?) {
            SocialSyndicatesInfoDialogFragment().run {
                show(fragmentManager, tag ?: SocialSyndicatesInfoDialogFragment::class.java.simpleName)
            }
        }
    }
}
