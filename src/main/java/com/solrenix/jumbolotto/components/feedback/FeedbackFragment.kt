/*
 * Hosts a feedback flow as child fragments in one container. onCreate puts the selection step in
 * place on first creation; onOptionSelected swaps in the entry step on the back stack with a
 * shared element; onFeedbackSent clears that stack and shows the thanks step; onCompleted leaves.
 * Builder writes the required "source" and "enable_transition" arguments, and onCreate throws if
 * "source" is absent. Back presses go to the child back handler before the base class.
 */
package com.solrenix.jumbolotto.components.feedback

import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.api.Labeled
import app.fragment.BackPressHandler
import com.appboy.ui.R as AppboyR
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.ABTestViewModel
import com.solrenix.jumbolotto.databinding.FragmentFeedbackBinding
import com.solrenix.jumbolotto.utils.FeatureNotificationFlags
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.services.dto.event.FeedbackSource
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.property.writableViewScoped
import javax.inject.Inject

class FeedbackFragment : BaseFragment(), FeedbackSelectionFragment.SelectionListener,
    FeedbackEntryFragment.EntryListener, FeedbackThanksFragment.ThanksListener, ViewModelHost, Labeled {

    companion object {
        /**
         * The only key for which hasViewModel reports a view model.
         */
        private val javaClassKey = "javaClass"

        fun newBuilder() = Builder()
    }

    @Inject
    lateinit var featureNotificationFlags: FeatureNotificationFlags

    private var views by writableViewScoped<FragmentFeedbackBinding>()

    val backHandler by lazy { BackPressHandler(childFragmentManager, AppboyR.id.container) }

    val feedbackSource: FeedbackSource by lazy {
        // A missing or non-FeedbackSource value falls back to Unknown.
        arguments?.getSerializable("source") as? FeedbackSource ?: FeedbackSource.Unknown
    }

    val enableTransition: Boolean by lazy {
        // Defaults to true when the key is absent, but is false when there are no arguments at
        // all.
        arguments?.getBoolean("enable_transition", true) ?: false
    }

    private fun applyFadeTransitions() {
        enterTransition = Fade()
        exitTransition = Fade()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preconditions: arguments and a "source" entry must exist, otherwise an
        // IllegalStateException is thrown.
        checkNotNull(arguments) { "Fragment arguments must not be null" }
        check(requireArguments().containsKey("source")) {
            "source must be specified in fragment arguments"
        }

        // Runs on every onCreate, including recreation, whenever the source is ReceiptSocial.
        if (feedbackSource == FeedbackSource.ReceiptSocial) {
            featureNotificationFlags.markUsed(FeatureNotificationFlags.Feature.SocialReceiptFeedback)
        }

        // Only on first creation; after recreation the child manager restores its own step, and
        // replacing it again would reset the flow.
        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .replace(
                    AppboyR.id.container,
                    FeedbackSelectionFragment.newInstance(
                        requireArguments().getSerializable("source") as FeedbackSource
                    )
                )
                .commit()
        }

        if (enableTransition) {
            applyFadeTransitions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFeedbackBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the loading cover as soon as the view exists.
        views?.let {
            it.loadingCover.setImmediate(true)
            it.loadingCover.hide()
        }
    }

    override fun injectDependencies() {
        membersInjector().injectMembers(this)
    }

    /**
     * True only for key "javaClass" and a type ABTestViewModel can be assigned to; for example,
     * ViewModel::class.java with that key gives true, and any other key gives false.
     */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        return requiredType.isAssignableFrom(ABTestViewModel::class.java) &&
                key == javaClassKey
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return mViewModelProviderFactory
    }

    /**
     * The child back stack is tried first, so back from the entry step returns to selection before
     * leaving this fragment.
     */
    override fun isBackHandled(): Boolean {
        return backHandler.handleBack() || super.isBackHandled()
    }

    override fun onOptionSelected(option: FeedbackOption) {
        // Ignores taps without a view or while not resumed, when committing a transaction could
        // fail.
        if (view == null || !isResumed) return
        val entryFragment: Fragment = FeedbackEntryFragment.newInstance(option, feedbackSource)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(AppboyR.id.container, entryFragment)
        // Kept on the back stack so back returns to the selection step.
        transaction.addToBackStack(null)

        val view = view ?: return
        // Uses the image for the chosen option as the shared element, matched by its transition
        // name.
        val sharedView: View = when (option) {
            FeedbackOption.Unhappy -> view.findViewById<View>(R.id.imgUnhappy)
            FeedbackOption.Neutral -> view.findViewById<View>(R.id.imgNeutral)
            FeedbackOption.Satisfied -> view.findViewById<View>(R.id.imgSatisfied)
        }
        transaction.addSharedElement(sharedView, sharedView.transitionName)
        transaction.commit()
    }

    override fun onFeedbackSent(wasPositive: Boolean) {
        val thanksFragment: Fragment = FeedbackThanksFragment.newInstance(
            if (wasPositive) 1 else 0
        )
        // Pops every back stack entry first, so back from the thanks step cannot return to the
        // entry step.
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(AppboyR.id.container, thanksFragment)
        transaction.commit()
    }

    override fun onCompleted() {
        navigator.goBack()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.feedback_title)
    }

    override fun getLabel(): String = "Give Feedback"

    /**
     * Defaults are Unknown and transitions on; build() always writes "source", so onCreate's check
     * passes.
     */
    class Builder {
        private var source = FeedbackSource.Unknown
        private var enableTransition = true

        fun setSource(source: FeedbackSource): Builder {
            this.source = source
            return this
        }

        fun setEnableTransition(enableTransition: Boolean): Builder {
            this.enableTransition = enableTransition
            return this
        }

        fun build(): FeedbackFragment {
            val args = Bundle().apply {
                putSerializable("source", source)
                putBoolean("enable_transition", enableTransition)
            }
            return FeedbackFragment().apply {
                arguments = args
            }
        }
    }
}
