/*
 * Runs a four-step account registration wizard. It shows one step fragment at a time in a child
 * container and, once the last step validates, submits the collected details as a login. onCreate
 * restores or creates the RegistrationDetails model, the current step index and any server errors,
 * then builds a map from message targets to step indexes so server errors can be sent back to the
 * step that owns the field. clearErrors validates the current step and either pushes the next step
 * onto the child back stack or calls submitRegistration; goToStep pops that back stack to return
 * to an earlier step. After a failed submission, showErrors jumps to the earliest affected step
 * and shows messages that belong to no step in a dialog.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SimpleArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lottery.MessageUtils
import app.core.api.Marker
import app.fragment.BackHandling
import app.fragment.FragmentHelper
import app.function.ValueConsumer
import bolts.Continuation
import butterknife.BindView
import butterknife.ButterKnife
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.analytics.segment.CheckoutStep
import com.solrenix.jumbolottolibrary.analytics.segment.checkoutStepViewedFromStep
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.components.session.SessionSingleton
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.async.handler.HandlerExecutor
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.misc.KeyboardUtils

/**
 * The constructor takes arguments, so instances are built through a FragmentManager's
 * fragmentFactory, as newInstance does, rather than a no-argument constructor.
 */
class AccountRegistrationFragment(
    customerManager: CustomerDataManager,
    private val sessionManager: SessionManager,
    private val configManager: ConfigManager
) : Fragment(), RegistrationView, Marker, BackHandling {
    /**
     * Resolved in onCreate, which throws if no SessionCallback is found, so it is set for the rest
     * of the lifecycle.
     */
    private var callback: SessionCallback? = null

    /**
     * Maps each message target declared by a step class to that step's index from 0 to 3. If two
     * steps declare the same target, the later step's index wins because put overwrites.
     */
    var stepIndexByMessageTarget: SimpleArrayMap<String, Int>? = null

    /**
     * The single model shared by every step through setSegments and setMessageHandler, and
     * persisted across recreation via onSaveInstanceState.
     */
    private var model: RegistrationDetails? = null

    @JvmField
    @BindView(R.id.loadingCover)
    var coverLayout: LoadingCoverLayout? = null

    /**
     * Index of the step on top of the child back stack; it stays between 0 and TOTAL_STEPS - 1
     * because advancing stops at the last step and goToStep only moves backwards.
     */
    var currentStep = 0
    /**
     * True while a login request is in flight; it blocks repeated submissions and back navigation.
     * It is not written to saved state.
     */
    private var loading = false
    var signUpErrors: ArrayList<MessageDTO>? = null

    /**
     * Read from the arguments; only SOURCE_CHECKOUT turns on the checkout analytics calls.
     */
    private var source = 0
    private var prefilledEmail: String? = null
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Falls back to SOURCE_UNKNOWN when no arguments bundle was supplied.
        source = SOURCE_UNKNOWN
        val args = arguments
        if (args != null) {
            source = args.getInt(ARG_SOURCE, SOURCE_UNKNOWN)
            prefilledEmail = args.getString(ARG_PREFILLED_EMAIL, null)
        }
        callback = FragmentHelper.findCallback(SessionCallback::class.java, this)
            ?: throw IllegalStateException("Required callback ${SessionCallback::class.java.simpleName} not found")
        // A null savedState means a fresh start, so a new model is created with the state preset
        // to "AU" and no errors.
        if (savedState == null) {
            model = RegistrationDetails().also {
                it.state = "AU"
            }
            model?.promoEmailsOptIn = null
            model?.title = prefilledEmail
            currentStep = 0
            signUpErrors = null
        } else {
            model = savedState.getParcelable(STATE_REGISTRATION_MODEL)
            currentStep = savedState.getInt(STATE_CURRENT_STEP)
            signUpErrors = savedState.getParcelableArrayList(STATE_SIGN_UP_ERRORS)
        }
        // Uses the same index-to-class mapping as getStepFragment, so map indexes match the steps
        // actually shown.
        val stepClasses = arrayOf(
            getStepFragmentClass(0), getStepFragmentClass(1), getStepFragmentClass(2),
            getStepFragmentClass(3)
        )
        stepIndexByMessageTarget = SimpleArrayMap()
        // For example, every target returned for Step3Fragment is stored with index 2, and
        // clearErrors and showErrors later read that index.
        for (i in 0 until TOTAL_STEPS) {
            val stepClass: Class<out RegistrationStepFragment> = stepClasses[i]
            val targets = MessageHelper.getMessageTargetsForClass(stepClass)
            for (j in targets.indices) {
                stepIndexByMessageTarget?.put(targets[j], i)
            }
        }
        // Runs on every onCreate, including recreation, whereas per-step tracking below runs only
        // on a fresh start.
        if (source == SOURCE_CHECKOUT) {
            AnalyticsUtil.segmentTrackCheckoutStepViewed(checkoutStepViewedFromStep(CheckoutStep.REGISTER))
        }
        // On restore the child FragmentManager brings back its own fragments and back stack, so
        // the first step is added only on a fresh start.
        if (savedState == null) {
            currentStep = 0
            trackStepViewed(currentStep)
            // The first step is added without addToBackStack, so popping the back stack can never
            // remove step 0.
            val ft = childFragmentManager.beginTransaction()
            ft.add(
                R.id.registration_step, getStepFragment(currentStep),
                stepTag(currentStep)
            )
            ft.commit()
            SegmentNotificationsFragment.show(childFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_registration_2, container, false)
    }

    override fun onResume() {
        super.onResume()
        // If a session already exists, for example after login elsewhere, the host is handed the
        // session instead of continuing the wizard.
        if (sessionManager.isLoggedIn) {
            // User is already logged in
            callback?.onSessionUpdated(SessionSingleton.INSTANCE)
        }
    }

    /**
     * loading is not saved, so a recreated fragment starts not loading even if a request was
     * pending.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_REGISTRATION_MODEL, model)
        outState.putInt(STATE_CURRENT_STEP, currentStep)
        if (signUpErrors != null) {
            outState.putParcelableArrayList(STATE_SIGN_UP_ERRORS, signUpErrors)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Brings the loading cover on a newly created view in line with the loading flag.
        if (loading) {
            coverLayout?.showLoading(false)
        } else {
            coverLayout?.showContent()
        }
        // Shows errors restored from saved state once the view exists.
        if (signUpErrors != null && signUpErrors!!.size > 0) {
            showErrors()
        }
    }

    /**
     * Maps wizard indexes 0 to 3 to checkout analytics steps; any other value gives UNKNOWN.
     */
    fun getCheckoutStep(step: Int): CheckoutStep = when (step) {
            0 -> CheckoutStep.REGISTER_NAME
            1 -> CheckoutStep.REGISTER_EMAIL
            2 -> CheckoutStep.REGISTER_ADDRESS
            3 -> CheckoutStep.REGISTER_PHONE
            else -> CheckoutStep.UNKNOWN
        }

    /**
     * Collects only the stored errors whose target maps to currentStep and passes them to the
     * step's validateForm. On success it advances or, at the last step, submits: at step 3, 3 + 1
     * is not less than 4, so submitRegistration runs.
     */
    override fun clearErrors() {
        val stepFragment = getCurrentStepFragment()
        val stepErrors: MutableList<MessageDTO> = ArrayList()
        signUpErrors?.let {
            for (message in it) {
                val stepIndex = stepIndexByMessageTarget?.get(message?.target)
                if (stepIndex != null && stepIndex == currentStep) {
                    stepErrors.add(message)
                }
            }
        }
        if (stepFragment?.validateForm(stepErrors) == true) {
            KeyboardUtils.hideKeyboard(activity)
            if (currentStep + 1 < TOTAL_STEPS) {
                currentStep++
                val ft = childFragmentManager.beginTransaction()
                // Sets enter and exit animations for the forward move and the reverse pair used
                // when this entry is popped.
                ft.setCustomAnimations(
                    R.anim.slide_left_in, R.anim.slide_left_out,
                    R.anim.slide_right_in, R.anim.slide_right_out
                )
                ft.replace(
                    R.id.registration_step, getStepFragment(currentStep),
                    stepTag(currentStep)
                )
                // Names the entry after the new step's tag, so goToStep can pop back to a step by
                // name.
                ft.addToBackStack(stepTag(currentStep))
                ft.commit()
                trackStepViewed(currentStep)
            } else {
                submitRegistration()
            }
        }
    }

    /**
     * Asking for the current step re-sends the model and errors to its fragment. An earlier valid
     * step pops back to it; later or negative steps are ignored.
     */
    fun goToStep(step: Int) {
        if (step == currentStep) {
            setMessageHandler(getCurrentStepFragment())
        } else if (step < currentStep && step >= 0) {
            currentStep = step
            // 1 pops the step's back stack entry inclusively
            childFragmentManager.popBackStack(stepTag(step + 1), 1)
            trackStepViewed(currentStep)
        }
    }

    /**
     * Example: errors mapped to steps 2 and 1 plus one unmapped message lead to goToStep(1) and a
     * dialog holding only the unmapped message.
     */
    fun showErrors() {
        coverLayout?.showContent()
        if (signUpErrors != null) {
            var earliestStep = Int.MAX_VALUE
            val otherMessages: MutableList<MessageDTO> = ArrayList()
            for (message in signUpErrors!!) {
                val targetStep = stepIndexByMessageTarget?.get(message?.target)
                if (targetStep == null) {
                    otherMessages.add(message)
                } else if (targetStep < earliestStep) {
                    earliestStep = targetStep
                }
            }
            if (earliestStep != Int.MAX_VALUE) {
                goToStep(earliestStep)
            }
            if (otherMessages.size > 0) {
                MessageHelper.showMessageDialog(
                    activity, null, otherMessages,
                    R.string.dialog_button_ok, R.string.global_toast_failed
                )
            }
        }
    }

    /**
     * Hands the shared model to the caller's consumer; a null consumer is ignored.
     */
    override fun setSegments(segments: ValueConsumer<RegistrationDetails>?) {
        segments?.accept(model)
    }

    /**
     * Gives the handler the model together with the current errors, which may be null.
     */
    override fun setMessageHandler(handler: MessageHandler?) {
        handler?.showMessages(model, signUpErrors)
    }

    /**
     * Removes every stored error whose target matches any given target, ignoring case, through the
     * iterator so the list can change during the loop; it does nothing when no errors are stored.
     */
    override fun acknowledgeServerError(vararg targets: String) {
        val messageIterator = signUpErrors?.iterator() ?: return
        while (messageIterator.hasNext()) {
            val message = messageIterator.next()
            for (target in targets) {
                if (target.equals(message.target, ignoreCase = true)) {
                    messageIterator.remove()
                    break
                }
            }
        }
    }

    /**
     * Returning true consumes the back press. It is swallowed while loading and steps back one
     * step above step 0; at step 0 the host handles it.
     */
    override fun isBackHandled(): Boolean {
        if (loading) {
            return true
        }
        if (currentStep > 0) {
            goToStep(currentStep - 1)
            return true
        }
        return false
    }

    /**
     * Ignored while a request is pending. Old errors are cleared first; if toSessionDetails
     * returns null, no request starts and loading stays false.
     */
    fun submitRegistration() {
        if (loading) {
            return
        }
        signUpErrors = null
        model?.let {
            val sessionDetails = it.toSessionDetails(configManager.localeForApplicationVariant)
            if (sessionDetails != null) {
                loading = true
                coverLayout?.showLoading(true)
                sessionManager.login(sessionDetails)
                    .continueWith(Continuation<SessionSingleton, Void> { task ->
                        if (task.isFaulted) {
                            // The flag is reset even when the fragment is not resumed; in that
                            // case the UI is not touched and the failure messages are not stored.
                            setLoading(false)
                            if (isResumed) {
                                coverLayout?.showContent()
                                // Falls back to a single general error when the failure carries no
                                // messages, so the user always sees something.
                                var messages: List<MessageDTO> =
                                    MessageUtils.extractMessages(task.error)
                                if (messages.isEmpty()) {
                                    messages = ImmutableList.singleton(
                                        MessageDTO.error(getString(R.string.registration_error_general))
                                    )
                                }
                                setSignUpErrors(ArrayList(messages))
                                showErrors()
                            }
                        } else if (task.isCompleted) {
                            // Otherwise the task's result goes to the host, but only while the
                            // fragment is resumed.
                            setLoading(false)
                            if (isResumed) {
                                callback?.onSessionUpdated(task.result)
                            }
                        } else {
                            setLoading(false)
                            if (isResumed) {
                                coverLayout?.showLoading(false)
                            }
                        }
                        null
                    }, HandlerExecutor.getMainExecutor())
            }
        }
    }

    @JvmName("currentStepOf") // same JVM name as the property accessor otherwise
    fun getCurrentStep(): Int {
        return currentStep
    }

    @JvmName("stepIndexByMessageTargetOf") // same JVM name as the property accessor otherwise
    fun getStepIndexByMessageTarget(): SimpleArrayMap<String, Int>? {
        return stepIndexByMessageTarget
    }

    fun getCallback(): SessionCallback? {
        return callback
    }

    @JvmName("signUpErrorsOf") // same JVM name as the property accessor otherwise
    fun getSignUpErrors(): ArrayList<MessageDTO>? {
        return signUpErrors
    }

    @JvmName("replaceSignUpErrors") // same JVM name as the property accessor otherwise
    fun setSignUpErrors(signUpErrors: ArrayList<MessageDTO>?) {
        this.signUpErrors = signUpErrors
    }

    /**
     * Only updates the flag; the cover layout is changed separately by the callers.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Returns whichever step currently fills the container, or null before the first transaction
     * has run.
     */
    private fun getCurrentStepFragment(): RegistrationStepFragment? {
        return childFragmentManager.findFragmentById(R.id.registration_step) as RegistrationStepFragment?
    }

    /**
     * Example: step 2 gives "step2"; the same string serves as fragment tag and back stack entry
     * name.
     */
    private fun stepTag(step: Int): String {
        return STATE_STEP + step
    }

    /**
     * Builds steps through the child fragmentFactory; an index outside 0 to 3 throws.
     */
    private fun getStepFragment(i: Int): RegistrationStepFragment {
        return when (i) {
            0 -> childFragmentManager.fragmentFactory
                .instantiate(
                    Step1Fragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    Step1Fragment::class.java.name
                ) as Step1Fragment
            1 -> childFragmentManager.fragmentFactory
                .instantiate(
                    Step2Fragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    Step2Fragment::class.java.name
                ) as Step2Fragment
            2 -> childFragmentManager.fragmentFactory
                .instantiate(
                    Step3Fragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    Step3Fragment::class.java.name
                ) as Step3Fragment
            3 -> childFragmentManager.fragmentFactory
                .instantiate(
                    Step4Fragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    Step4Fragment::class.java.name
                ) as Step4Fragment
            else -> throw IllegalArgumentException("Invalid step: $i")
        }
    }

    /**
     * Must match getStepFragment index for index, or server errors will be sent to the wrong step.
     */
    private fun getStepFragmentClass(i: Int): Class<out RegistrationStepFragment> {
        return when (i) {
            0 -> Step1Fragment::class.java
            1 -> Step2Fragment::class.java
            2 -> Step3Fragment::class.java
            3 -> Step4Fragment::class.java
            else -> throw IllegalArgumentException("Invalid step: $i")
        }
    }

    /**
     * Sends analytics only when the wizard was opened from checkout.
     */
    fun trackStepViewed(step: Int) {
        if (source == SOURCE_CHECKOUT) {
            AnalyticsUtil.segmentTrackCheckoutStepViewed(checkoutStepViewedFromStep(getCheckoutStep(step)))
        }
    }

    /**
     * Implemented by the host; it receives the session once the user is logged in.
     */
    interface SessionCallback {
        fun onSessionUpdated(session: SessionSingleton)
    }

    companion object Factory {
        private const val ARG_SOURCE = "source"
        private const val ARG_PREFILLED_EMAIL = "prefilledEmail"
        private const val STATE_REGISTRATION_MODEL = "registrationModel"
        private const val STATE_CURRENT_STEP = "currentStep"
        private const val STATE_SIGN_UP_ERRORS = "signUpErrors"
        private const val STATE_STEP = "step"
        private const val SOURCE_UNKNOWN = -1
        private const val SOURCE_CHECKOUT = 1
        private const val TOTAL_STEPS = 4

        /**
         * Keeps any arguments bundle the factory already set and adds the source and the prefilled
         * email, which onCreate reads back.
         */
        fun newInstance(fm: FragmentManager, source: Int, prefilledEmail: String?): AccountRegistrationFragment {
            val fragment =
                fm.fragmentFactory
                    .instantiate(
                        AccountRegistrationFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                        AccountRegistrationFragment::class.java.name
                    ) as AccountRegistrationFragment
            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args!!.putInt(ARG_SOURCE, source)
            args.putString(ARG_PREFILLED_EMAIL, prefilledEmail)
            fragment.arguments = args
            return fragment
        }

    }
}
