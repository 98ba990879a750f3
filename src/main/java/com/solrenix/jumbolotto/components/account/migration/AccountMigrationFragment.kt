/*
 * Hosts the account migration flow inside a non-cancelable dialog. The outer fragment observes the
 * view model's screen state and either dismisses the enclosing dialog or swaps its child between
 * the introduction and the progress screen, depending on whether the migrator is running. The
 * introduction reaches the same view model through its parent. It handles retries, gates the
 * transfer button on the terms checkbox, starts the migration and binds the loaded information.
 * The dialog reports its own dismissal to a host callback.
 */
package com.solrenix.jumbolotto.components.account.migration

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core.api.Labeled
import app.core.api.Marker
import app.fragment.FragmentHelper
import app.lottery.MessageUtils
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.BaseDialogFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.FragmentHostListener
import com.solrenix.jumbolotto.databinding.AccountMigrationBinding
import com.solrenix.jumbolotto.databinding.AccountMigrationIntroductionBinding
import com.solrenix.jumbolotto.databinding.AccountMigrationProcessBinding
import com.solrenix.jumbolottolibrary.components.session.AccountMigrator
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.util.async.Retryable
import com.solrenix.util.property.writableViewScoped

/**
 * Account transfer to the migration partner: shows the introduction until the customer starts
 * the transfer, then the progress, and closes its dialog once the view model says so.
 * Built by the FragmentFactory (constructor arguments).
 */
class AccountMigrationFragment(
    vmFactory: ViewModelProvider.Factory
) : Fragment(), Marker {

    /**
     * Scoped to this fragment, so the child fragments reach this same instance through their
     * parent instead of creating their own.
     */
    private val viewModel: AccountMigrationViewModel by viewModels { vmFactory }

    private var binding: AccountMigrationBinding? by writableViewScoped()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AccountMigrationBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation, so a configuration change or restored state does not record
        // the display twice.
        if (savedInstanceState == null) {
            viewModel.recordDisplayed()
        }
        // Runs on every state emission. Checking the current child keeps a repeated state from
        // replacing a child that is already correct and losing its state.
        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            if (state.shouldDismiss) {
                (parentFragment as? MigrationDialogFragment)?.dismiss()
                // Returning here skips the child swap, so a dismissing state never changes the
                // child. When the parent is not a MigrationDialogFragment, the dismiss request
                // does nothing.
                return@observe
            }
            val running = state.migratorState is AccountMigrator.MigrationState.RunningState
            val current = childFragmentManager.findFragmentById(R.id.fragment_container)
            // For example, a RunningState while the introduction shows swaps in ProcessFragment.
            // Any other migrator state, failure included, brings back the introduction or keeps
            // it.
            if (running && current !is ProcessFragment) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, ProcessFragment())
                    .commit()
            } else if (!running && current !is InformationFragment) {
                // InformationFragment is added by class rather than by instance because it needs
                // constructor arguments that only the FragmentManager's FragmentFactory can
                // supply.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, InformationFragment::class.java, null)
                    .commit()
            }
        }
    }

    /** The introduction: heading, text, terms checkbox, FAQ and terms links, transfer button. */
    class InformationFragment(
        private val imageLoader: ImageLoader,
        private val navigator: AppNavigator
    ) : Fragment(), Marker {

        private var binding: AccountMigrationIntroductionBinding? by writableViewScoped()

        /**
         * Resolved on each access through the parent. It throws if this fragment has no parent or
         * its parent is not an AccountMigrationFragment.
         */
        private val viewModel: AccountMigrationViewModel
            get() = (requireParentFragment() as AccountMigrationFragment).viewModel

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return AccountMigrationIntroductionBinding.inflate(inflater, container, false).also { binding = it }.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val content = binding ?: return
            content.coverLayout.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.retry()
                }
            })
            // The dismiss button looks two levels up: this fragment sits in
            // AccountMigrationFragment, which sits in the dialog.
            content.dismissButton.setOnClickListener {
                (parentFragment?.parentFragment as? MigrationDialogFragment)?.dismiss()
            }
            content.termsButton.setOnClickListener { navigator.openMigrationTerms() }
            content.termsCheckBox.setOnCheckedChangeListener { _, checked ->
                content.transferButton.isEnabled = checked
            }
            // The listener reacts only to later changes, so the button is also synced with the
            // checkbox's current state, which may already be checked after restoration.
            content.transferButton.isEnabled = content.termsCheckBox.isChecked
            content.transferButton.setOnClickListener { viewModel.startMigration() }

            // This observer and the parent's both watch the same LiveData; this one handles the
            // information loading and any migration failure.
            viewModel.screenState.observe(viewLifecycleOwner) { state ->
                when (val information = state.information) {
                    is Retryable.State.Idle, is Retryable.State.Loading -> content.coverLayout.showLoading(true)
                    is Retryable.State.Failed -> content.coverLayout.showErrors(MessageUtils.extractMessages(information.error))
                    is Retryable.State.Loaded -> {
                        content.coverLayout.showContent()
                        bind(content, information.result)
                    }
                }
                // A migration failure is applied after the information branch, so for that state
                // its errors are the last thing sent to the cover layout.
                val failed = state.migratorState as? AccountMigrator.MigrationState.Failed
                if (failed != null) {
                    content.coverLayout.showErrors(MessageUtils.extractMessages(failed.ex))
                }
            }
        }

        /**
         * Optional texts are applied only when present, so a missing value leaves the layout's
         * current text in place rather than clearing it.
         */
        private fun bind(content: AccountMigrationIntroductionBinding, info: AccountMigrationViewModel.MigrationInformation) {
            val image = info.image?.image
            // With no image, the loader is reset and the view hidden, so an earlier image does not
            // stay on screen.
            if (image != null) {
                content.headingImage.setAspectRatio(image.getAspectRatioWithFallback())
                imageLoader.loadImage(image.imageUrl, content.headingImage)
                content.headingImage.contentDescription = image.contentDescription
                content.headingImage.visibility = View.VISIBLE
            } else {
                imageLoader.reset(content.headingImage)
                content.headingImage.visibility = View.GONE
            }
            info.title?.let { content.titleText.setText(it) }
            info.body?.let { content.bodyText.setText(it) }
            info.termsAndConditionsCheckbox?.let { content.termsCheckBox.text = it.text }
            info.termsAndConditionsLink?.let { content.termsButton.text = it.text }
            info.faqLink?.let { content.faqButton.text = it.text }
            val articleId = info.faqZenDeskArticleId
            // A missing article id hides the FAQ button, and the click handler checks the id again
            // before navigating.
            content.faqButton.visibility = if (articleId != null) View.VISIBLE else View.GONE
            content.faqButton.setOnClickListener {
                if (articleId != null) navigator.openHelpSections(articleId)
            }
        }
    }

    /** Shown while the transfer runs. */
    class ProcessFragment : Fragment(), Marker {
        /**
         * Static text only; this screen does not observe the view model.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = AccountMigrationProcessBinding.inflate(inflater, container, false)
            binding.messageText.setText(R.string.account_migration_in_progress)
            return binding.root
        }
    }

    /**
     * A dialog holding the migration layout. Back presses and outside taps cannot cancel it, and
     * it notifies a host listener when it ends.
     */
    class MigrationDialogFragment : BaseDialogFragment(), Labeled {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            isCancelable = false
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.dialog_account_migration, container, false)
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // The host (a QueueFragment) learns that this step has ended.
            FragmentHelper.findCallback(FragmentHostListener::class.java, this)?.onHostAttached(this)
        }

        override fun getLabel(): String {
            return "Migration Screen"
        }

        companion object {
            fun show(fm: FragmentManager, tag: String): Fragment {
                // Instantiated through the manager's FragmentFactory so that the same construction
                // path is used as for a restored dialog. The system class loader is the fallback
                // when the class reports none.
                val classLoader = MigrationDialogFragment::class.java.classLoader
                return (fm.fragmentFactory.instantiate(
                    classLoader ?: ClassLoader.getSystemClassLoader(),
                    MigrationDialogFragment::class.java.name
                ) as MigrationDialogFragment).apply {
                    show(fm, tag)
                }
            }
        }
    }
}
