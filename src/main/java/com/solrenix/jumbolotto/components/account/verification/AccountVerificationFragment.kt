/*
 * Shows account verification as a pager of up to two pages (welcome, then details) with one shared
 * action button, or as a status panel when the customer has already submitted, is pending or is
 * verified. The view model's editor state drives the screen: each state switches the loading
 * cover, shows or hides a modal submitting dialog and rebinds the customer status. The action
 * button moves from welcome to details, and on details it submits through the view model, enabled
 * according to the view model's actionEnabled stream, which is kept in the button's tag. Analytics
 * records a start when the pager first moves past index 0, a send when the editor finishes, and a
 * cancellation in onDestroy if a start was recorded without a send. Both tracking flags survive
 * recreation through instance state.
 */
package com.solrenix.jumbolotto.components.account.verification

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewpager.widget.ViewPager
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentAccountVerificationBinding
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.util.async.Editor
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped
import app.core.api.Labeled
import app.fragment.BackHandling
import app.fragment.FragmentHelper
import app.core.ui.pager.PagerAdapter

class AccountVerificationFragment(
    val customerManager: CustomerDataManager,
    val viewModelFactory: AccountVerificationViewModel.Factory
) : Fragment(), Labeled, ViewModelHost, BackHandling {

    /**
     * Looked up through FragmentHelper.findCallback when the status panel's close button is
     * tapped, so nothing is called if no callback is found.
     */
    interface CloseListener {
        fun onCloseClicked()
    }

    override fun getLabel(): String {
        return "Verification Screen"
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return getDefaultViewModelProviderFactory()
    }

    /**
     * Steps the pager back one page and consumes the press only while the pager container is
     * visible and not on index 0; returns false when there is no view binding. For example, on
     * details (index 1) with welcome present, back moves to index 0 and returns true.
     */
    override fun isBackHandled(): Boolean {
        return binding?.let {
            if (it.verificationContainer.visibility == View.VISIBLE && it.pager.currentItem > 0) {
                it.pager.currentItem--
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Passes this fragment both as the saved-state owner and as the holder of the injected
     * viewModelFactory, and getViewModelFactory returns the same kind of factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactory(this, this, this)
    }

    /**
     * Set only in onCreate from ARG_SHOW_CLOSE_BUTTON; decides whether the status panel shows its
     * close button.
     */
    var showCloseOnStatus = false
        private set

    /**
     * Nullable and read with ?. everywhere, so callers such as isBackHandled still work when no
     * view exists.
     */
    private var binding by writableViewScoped<FragmentAccountVerificationBinding>()

    private val viewModel: AccountVerificationViewModel by SharedViewModelProperty(
        AccountVerificationViewModel::class.java,
        null
    )

    /**
     * Flag that indicates whether an `AnalyticsUtil.trackVerificationStarted` event for the current
     * verification process has already been sent.
     */
    var trackedStart = false

    /**
     * Flag that indicates whether an `AnalyticsUtil.trackVerificationSent` event for the current
     * verification process has already been sent.
     */
    var trackedSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or a missing key both give false.
        showCloseOnStatus = arguments?.getBoolean(ARG_SHOW_CLOSE_BUTTON, false) ?: false

        // Restoring the flags keeps a recreated fragment from sending the start event again, and
        // still lets it report a cancellation later.
        if (savedInstanceState != null) {
            trackedStart = savedInstanceState.getBoolean(STATE_TRACKED_START, false)
            trackedSent = savedInstanceState.getBoolean(STATE_TRACKED_SENT, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentBinding = FragmentAccountVerificationBinding.inflate(inflater, container, false)
        binding = contentBinding
        return contentBinding.root
    }

    override fun onDestroy() {
        // Cancellation is reported only when a start was tracked but no send was, and not when the
        // activity is only recreating for a configuration change; nothing is sent if there is no
        // customer id.
        if (trackedStart && !trackedSent && activity?.isChangingConfigurations != true) {
            customerManager.getCustomerId()?.let(AnalyticsUtil::trackVerificationCancelled)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_TRACKED_SENT, trackedSent)
        outState.putBoolean(STATE_TRACKED_START, trackedStart)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { content ->

            val pagerAdapter = PagerAdapter(requireContext(), childFragmentManager)

            // In verify-only mode the welcome page is left out, so details sits at index 0 and the
            // back handling never steps the pager.
            val verifyOnly = arguments?.getBoolean(ARG_VERIFY_ONLY, false) ?: false

            pagerAdapter.setItems(
                listOfNotNull(
                    if (!verifyOnly) {
                        PagerAdapter.PagerItem.builder().apply {
                            fragmentProvider(VerificationWelcomeFragment.Companion::newInstance)
                            id(PAGE_ID_WELCOME)
                        }.build()
                    } else {
                        null
                    },
                    PagerAdapter.PagerItem.builder().apply {
                        fragmentProvider(VerificationDetailsFragment.Factory::create)
                        id(PAGE_ID_DETAILS)
                    }.build(),
                )
            )

            // The last bound values let repeated state emissions with the same data skip the UI
            // work. They start as null, so the first call always binds.
            var boundHasSubmitted: Boolean? = null
            var boundCustomer: CustomerDTO? = null
            fun bindCustomer(hasSubmitted: Boolean, customer: CustomerDTO) {
                if (boundHasSubmitted != hasSubmitted || boundCustomer != customer) {
                    boundHasSubmitted = hasSubmitted
                    boundCustomer = customer
                    val closeButtonVisibility = if (showCloseOnStatus) View.VISIBLE else View.GONE
                    // Checks run in order: submitted or pending shows the pending texts, then
                    // verified shows only a title, and anything else shows the pager. For example,
                    // hasSubmitted true with isVerified true still shows the pending panel.
                    if (hasSubmitted || customer.isVerificationPending) {
                        content.verificationContainer.visibility = View.GONE
                        content.layoutVerificationNotRequired.apply {
                            root.visibility = View.VISIBLE
                            txtNoVerificationContent.visibility = View.VISIBLE
                            txtNoVerificationTitle.setText(R.string.account_verification_verification_not_required_title_pending)
                            txtNoVerificationContent.setText(R.string.account_verification_verification_not_required_text_pending)
                            closeButton.visibility = closeButtonVisibility
                        }
                    } else if (customer.isVerified) {
                        content.verificationContainer.visibility = View.GONE
                        content.layoutVerificationNotRequired.apply {
                            root.visibility = View.VISIBLE
                            txtNoVerificationContent.visibility = View.GONE
                            txtNoVerificationTitle.setText(R.string.account_verification_verification_not_required_title_verified)
                            txtNoVerificationContent.text = ""
                            closeButton.visibility = closeButtonVisibility
                        }
                    } else {
                        content.verificationContainer.visibility = View.VISIBLE
                        content.layoutVerificationNotRequired.root.visibility = View.GONE
                    }
                }
            }

            // Holds at most one dialog, because showSubmitting dismisses any earlier one before
            // creating a new one.
            var submittingDialog: Dialog? = null

            fun showSubmitting() {
                submittingDialog?.dismiss()
                // The dialog is indeterminate and not cancelable, so the user cannot close it.
                // Only the state observer or view destruction removes it.
                submittingDialog = ProgressDialog
                    .show(
                        requireActivity(),
                        "",
                        getString(R.string.account_verification_message_submitting),
                        true,
                        false
                    )
            }

            fun dismissSubmitting() {
                submittingDialog?.dismiss()
                submittingDialog = null
            }

            // Dismisses the dialog when the view is destroyed, so it cannot outlive the view it
            // belongs to.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismissSubmitting()
                }
            })

            // Refreshes the action button for the current page. On details it reads the enabled
            // flag from the button tag and treats a tag that is not a Boolean as disabled.
            fun view() {
                val item = pagerAdapter.getPagerItem(content.pager.currentItem)
                when (item.id) {
                    PAGE_ID_WELCOME -> {
                        content.btnAction.setState(CallToActionPanel.State.ActionEnabled)
                        content.btnAction.setText(getString(R.string.account_verification_step1_action))
                    }
                    PAGE_ID_DETAILS -> {
                        val actionEnabled: Boolean = content.btnAction.tag as? Boolean ?: false
                        content.btnAction.setState(
                            if (actionEnabled) CallToActionPanel.State.ActionEnabled else CallToActionPanel.State.ActionDisabled
                        )
                        content.btnAction.setText(getString(R.string.account_verification_step2_action))
                    }
                }
            }

            // Every state except Saving dismisses the submitting dialog, so the dialog is visible
            // only while a save is in progress.
            viewModel.state.observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    is Editor.State.Idle -> {
                        // Idle shows the loading cover; the customer is not bound until data
                        // arrives.
                        content.coverLayout.showLoading(true)
                        dismissSubmitting()
                    }
                    is Editor.State.LoadFailed -> {
                        // Only a RequestFailed cause carries errors; any other cause passes null
                        // to showErrors.
                        val e = state.cause as? AccountVerificationViewModel.VerificationError.RequestFailed
                        content.coverLayout.showErrors(e?.errors)
                        dismissSubmitting()
                    }
                    is Editor.State.Editing -> {
                        content.coverLayout.showContent()
                        dismissSubmitting()
                        // The error dialog opens each time an Editing state with an updateError is
                        // observed, including re-delivery to a new view.
                        state.updateError?.let { err ->
                            when (err) {
                                is AccountVerificationViewModel.VerificationError.ImageResizeFailed -> MessageHelper
                                    .showMessageDialog(
                                        requireActivity(),
                                        null,
                                        getString(R.string.registration_verification_resize_error),
                                        R.string.dialog_button_ok
                                    )
                                is AccountVerificationViewModel.VerificationError.RequestFailed -> MessageHelper
                                    .showMessageDialog(
                                        requireActivity(),
                                        null,
                                        err.errors,
                                        R.string.dialog_button_ok,
                                        R.string.global_toast_failed
                                    )
                            }.exhaustive
                        }
                        // Binds the customer from the editing data; an unchanged pair does nothing
                        // because of the cache in bindCustomer.
                        bindCustomer(state.data.hasSubmitted, state.data.customer)
                    }
                    is Editor.State.Saving -> {
                        content.coverLayout.showContent()
                        showSubmitting()
                        // While saving, the status shown comes from the candidate being saved, not
                        // from the last loaded data.
                        bindCustomer(state.candidate.hasSubmitted, state.candidate.customer)
                    }
                    is Editor.State.Finished -> {
                        // Set before anything else, so onDestroy does not also report a
                        // cancellation for this process.
                        trackedSent = true
                        AnalyticsUtil.trackVerificationSent(state.finalState.customer.id)
                        content.coverLayout.showContent()
                        dismissSubmitting()
                        bindCustomer(state.finalState.hasSubmitted, state.finalState.customer)
                        Toast.makeText(requireActivity(), R.string.global_toast_success, Toast.LENGTH_LONG)
                            .show()
                    }
                }.exhaustive
            })
            // Retry is delegated entirely to the view model, and the screen reacts through the
            // state observer.
            content.coverLayout.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.retry()
                }
            })

            content.pager.adapter = pagerAdapter
            content.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    view()
                    // The start event goes out once, on the first selection beyond index 0; the
                    // flag is saved across recreation.
                    if (position > 0 && !trackedStart) {
                        trackedStart = true
                        customerManager.getCustomerId()?.let(AnalyticsUtil::trackVerificationStarted)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })

            // Closing is delegated to whichever CloseListener the helper finds; the fragment does
            // not remove itself.
            content.layoutVerificationNotRequired.closeButton.setOnClickListener {
                FragmentHelper.findCallback(CloseListener::class.java, this@AccountVerificationFragment)
                    ?.onCloseClicked()
            }

            // The tag carries whether the submit action is currently enabled
            observeForView(viewModel.actionEnabled) { enabled ->
                content.btnAction.tag = enabled
                // Called after the tag is updated so that view() reads the new enabled value.
                view()
            }

            // Decides by the current page's id rather than its position, because the welcome page
            // may be absent.
            content.btnAction.setOnClickListener {
                val item = pagerAdapter.getPagerItem(content.pager.currentItem)
                when (item.id) {
                    PAGE_ID_WELCOME -> {
                        // Advancing the page fires onPageSelected, which updates the button and
                        // may track the start.
                        content.pager.currentItem++
                        content.btnAction.jumpDrawablesToCurrentState()
                    }
                    PAGE_ID_DETAILS -> {
                        // The result of submitting comes back through the state observer as
                        // Saving, then Finished or Editing with an error.
                        viewModel.submit()
                    }
                }
            }
        }
    }

    /**
     * Reports that this host provides the view model when the requested type is
     * AccountVerificationViewModel or one of its supertypes; the key is ignored.
     */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        return requiredType.isAssignableFrom(
            AccountVerificationViewModel::class.java
        )
    }

    companion object {
        /**
         * Creates the fragment through the manager's fragmentFactory so its constructor
         * dependencies are supplied. It then writes both flags into the existing arguments, or
         * into a new Bundle if there are none.
         */
        @JvmOverloads
        fun newInstance(
            fm: FragmentManager,
            verifyOnly: Boolean = false,
            showCloseOnStatus: Boolean = false,
        ): AccountVerificationFragment {

            val factory = fm.fragmentFactory
            return (factory.instantiate(
                AccountVerificationFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                AccountVerificationFragment::class.java.name
            ) as AccountVerificationFragment).apply {
                arguments?.apply {
                    putBoolean(ARG_VERIFY_ONLY, verifyOnly)
                    putBoolean(ARG_SHOW_CLOSE_BUTTON, showCloseOnStatus)
                } ?: run {
                    arguments = Bundle().apply {
                        putBoolean(ARG_VERIFY_ONLY, verifyOnly)
                        putBoolean(ARG_SHOW_CLOSE_BUTTON, showCloseOnStatus)
                    }
                }
            }
        }

        private const val ARG_VERIFY_ONLY = "VERIFY_ONLY"
        private const val ARG_SHOW_CLOSE_BUTTON = "SHOW_CLOSE_ON_STATUS"

        /**
         * Pages are identified by these ids instead of by index, since verify-only mode shifts
         * details to index 0.
         */
        private const val PAGE_ID_WELCOME = 1L
        private const val PAGE_ID_DETAILS = 2L

        private const val STATE_TRACKED_START = "STATE_TRACKED_START"
        private const val STATE_TRACKED_SENT = "STATE_TRACKED_SENT"
    }

    /**
     * Extends AbstractSavedStateViewModelFactory with no default arguments, so the handle that
     * create receives is backed by the owner's saved state registry.
     */
    class ViewModelFactory(
        fragment: Fragment,
        owner: SavedStateRegistryOwner,
        private val owner2: AccountVerificationFragment
    ) : AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Ignores key and modelClass and always builds the view model from the fragment's
            // injected factory with the handle, cast to the requested type.
            return owner2.viewModelFactory.create(handle) as T
        }
    }
}
