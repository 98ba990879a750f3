/*
 * Drives a two-step sign-in screen: the user enters an email, the view model checks it, and the
 * screen either passes that email to the host or shows a password field and logs in through the
 * session manager. View-model states reach the observer set up in onViewCreated. A plain Success
 * goes straight to onEmailCheckResult. SuccessWithCommunications first shows its queued dialogs
 * one at a time through showNextCommunication, then applies the same result. setEmailOnlyMode
 * switches the title, visible fields, button text and click handler between the two steps, and
 * NonEmptyChecker enables the continue button only while every registered field has text. The host
 * must supply an AccountLoginListener, which receives the email hand-off, the forgot-password
 * request and the logged-in session.
 */
package com.solrenix.jumbolotto.components.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import bolts.Continuation
import bolts.Task
import butterknife.internal.DebouncingOnClickListener
import app.core.api.Labeled
import app.fragment.BackHandling
import app.fragment.FragmentHelper
import app.lottery.MessageUtils
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.links.AppLinkHandler
import com.solrenix.jumbolotto.components.links.AppLinkSource
import com.solrenix.jumbolotto.components.account.verification.AccountLoginViewModel
import com.solrenix.jumbolotto.components.account.verification.AccountLoginViewModel.UiState
import com.solrenix.jumbolotto.databinding.FragmentAccountLoginTabbedBinding
import com.solrenix.jumbolotto.ui.createAppNameDialog
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.components.session.SessionSingleton
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.dto.ActionDTO
import com.solrenix.services.dto.CheckEmailCommunicationDTO
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.async.handler.HandlerExecutor
import com.solrenix.util.extension.observeForView
import com.solrenix.util.misc.KeyboardUtils
import com.solrenix.util.misc.toQueue
import com.solrenix.util.property.writableViewScoped
import java.util.ArrayList
import java.util.Queue
import timber.log.Timber

/**
 * Because of these constructor arguments, the FragmentManager's fragmentFactory must be able to
 * build this class; newInstance goes through that factory instead of calling the constructor.
 */
class AccountLoginFragment(
    val linkManager: AppLinkHandler,
    val viewModelFactory: ViewModelProvider.Factory,
    private val sessionManager: SessionManager,
    val screenLauncher: AppNavigator
) : Fragment(), BackHandling, Labeled {
    /**
     * Read once, on first access. Missing arguments or a missing key both fall back to
     * AuthenticationOnly. The stored ordinal selects the constant, so ARG_MODE 1 gives
     * AuthenticationSummary.
     */
    val mode: Mode by lazy {
        val index = arguments?.getInt(ARG_MODE, Mode.AuthenticationOnly.ordinal) ?: Mode.AuthenticationOnly.ordinal
        Mode.values()[index]
    }

    /**
     * Assigned in onCreate; any access before that throws.
     */
    lateinit var accountLoginListener: AccountLoginListener

    /**
     * Set true by login() and cleared by LoginTaskContinuation once the task is faulted or
     * completed. While it is true, back presses are consumed and the password-step button does not
     * start a second login.
     */
    var loginInProgress: Boolean = false

    /**
     * True only when the fragment is created without saved state, and cleared on the first
     * onResume. The username prefill and the automatic login therefore run once and are not
     * repeated after recreation.
     */
    private var firstResume: Boolean = false

    /**
     * Filled from the arguments only on a fresh creation. The first onResume consumes it and then
     * nulls it.
     */
    private var temporaryPassword: String? = null

    /**
     * Holds customerFound from a SuccessWithCommunications state until showNextCommunication has
     * drained the queue and applies it.
     */
    var checkEmailFlag: Boolean = false

    /**
     * showNextCommunication polls one entry per dialog; null and empty are both treated as nothing
     * left to show.
     */
    var pendingCommunications: Queue<CheckEmailCommunicationDTO>? = null

    private var nonEmptyChecker: NonEmptyChecker? = null

    /**
     * Nullable and always read with ?. or an early return, so callbacks that arrive after the view
     * is gone do nothing.
     */
    var binding: FragmentAccountLoginTabbedBinding? by writableViewScoped()

    /**
     * A mobile deep link takes priority over a web link. Only the branch with no link calls
     * showNextCommunication, so the link branches leave the remaining queue and the pending
     * email-check result as they are.
     */
    private val checkEmailListener: CheckEmailDialog.ActionListener = object : CheckEmailDialog.ActionListener {
        override fun onActionSelected(actionDTO: ActionDTO?) {
            // handle returned action
            if (!actionDTO?.mobileDeepLink.isNullOrEmpty()) {
                // The isNullOrEmpty check above guarantees a non-empty string reaches Uri.parse.
                linkManager.handleUri(AppLinkSource.URI, Uri.parse(actionDTO?.mobileDeepLink))
            } else if (!actionDTO?.webLink.isNullOrEmpty()) {
                // ACTION_VIEW throws ActivityNotFoundException when no installed app can open the
                // link; the user gets a toast and the error is logged.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionDTO?.webLink))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        "No application can handle this request. Please install a webbrowser",
                        Toast.LENGTH_LONG
                    ).show()
                    Timber.e(e)
                }
            } else {
                // when the action has no link
                // trigger next communication if exists
                showNextCommunication()
            }
        }
    }

    /**
     * Responds to the IME Done action or a hardware Enter key. Matching only ACTION_DOWN keeps one
     * key press from clicking twice (down and up). Returning true consumes the event.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            event != null &&
            event.keyCode == KeyEvent.KEYCODE_ENTER &&
            event.action == KeyEvent.ACTION_DOWN
        ) {
            // performClick runs whichever listener setEmailOnlyMode last installed, so Enter
            // starts the email check in step one and login in step two.
            binding?.btnContinue?.performClick()
            true
        } else {
            false
        }
    }

    /**
     * Scoped to this fragment and built by the injected factory, so it survives configuration
     * changes with the fragment.
     */
    val viewModel: AccountLoginViewModel by viewModels { viewModelFactory }

    val extrasViewModel: AccountLoginExtrasViewModel by viewModels { viewModelFactory }

    /**
     * Set by ContinueClickListener before the email check; onEmailCheckResult later passes this
     * captured value to the host.
     */
    var email = ""

    override fun getLabel(): String {
        return "Login Screen"
    }

    /**
     * While a login request is running, back navigation is reported as handled, so the screen
     * cannot be left mid-request.
     */
    override fun isBackHandled(): Boolean = loginInProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        firstResume = savedInstanceState == null
        // The screen cannot work without this callback, so creation fails at once if no host
        // implements it.
        accountLoginListener = FragmentHelper.findCallback(
            AccountLoginListener::class.java,
            this
        ) ?: throw IllegalStateException("Required callback ${AccountLoginListener::class.java.simpleName} not found")
        // Only a fresh creation takes the password. After recreation it has either been consumed
        // already or is no longer wanted.
        if (firstResume && arguments != null && requireArguments().containsKey(ARG_TEMPORARY_PASSWORD)) {
            temporaryPassword = requireArguments().getString(ARG_TEMPORARY_PASSWORD, null)
        }

        // Added only on fresh creation, because the child fragment manager restores its own
        // fragments after recreation, and only when the mode allows links.
        if (savedInstanceState == null && mode.allowLinks) {
            childFragmentManager.commit {
                replace(R.id.containerCommonLinks, AccountCommonLinksFragment.findIn(childFragmentManager))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentAccountLoginTabbedBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        // On the first resume a stored username fills the email field. If a non-empty temporary
        // password was also passed in, login starts at once. login() reads the field text
        // directly, so this works even though the password field is still hidden by email-only
        // mode.
        binding?.let { b ->
            if (firstResume) {
                firstResume = false
                val savedUsername = sessionManager.username
                if (!savedUsername.isNullOrEmpty()) {
                    b.txtInputEmail.editText?.setText(savedUsername)
                    b.txtInputPassword.editText?.requestFocus()
                    temporaryPassword?.let {
                        if (it.isNotEmpty()) {
                            b.txtInputPassword.editText?.setText(temporaryPassword)
                            temporaryPassword = null
                            login()
                        }
                    }
                } else {
                    b.txtInputEmail.editText?.requestFocus()
                }
            }
            // Checked on every resume. A session that is already logged in is reported to the host
            // straight away; a null isLoggedIn counts as not logged in.
            if (sessionManager.isLoggedIn == true) {
                accountLoginListener.onLoginSuccess(SessionSingleton.INSTANCE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setTag(R.id.espresso, AccountLoginFragment::class.java.name)

        // create(false) calls the lambda immediately, so the continue button starts disabled until
        // a registered field reports text.
        nonEmptyChecker = NonEmptyChecker.create(false) {
            binding?.btnContinue?.isEnabled = it
        }

        binding?.let { b ->
            PrivacyRecorder.excludeEditTextFromRecordings(b.txtInputEmail)
            PrivacyRecorder.excludeEditTextFromRecordings(b.txtInputPassword)

            b.txtInputPassword.editText?.setOnEditorActionListener(editorActionListener)

            // The email field is always registered. The password field is registered only in the
            // password step (see setEmailOnlyMode).
            b.txtInputEmail.editText?.addTextChangedListener(EmailTextWatcher(b, this))

            b.txtInputEmail.editText?.let { nonEmptyChecker?.registerEditText(it) }
            b.txtInputPassword.editText?.addTextChangedListener(
                PasswordTextWatcher(
                    b,
                    this
                )
            )

            b.txtForgot.setOnClickListener(ForgotPasswordClickListener(b, this))

            val formattedText = VariantTemplateUtil.formatTemplate(
                requireContext(),
                getString(R.string.account_login_text_explainer)
            )

            b.txtExplainer.text = formattedText

            b.upgradeCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    screenLauncher.showUpdateCheck()
                }
            })

            b.txtUnreadMessages.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    screenLauncher.openContentCards()
                }
            })

            // observe messages update
            extrasViewModel.extras.observe(
                viewLifecycleOwner,
                ExtrasObserver(b, this)
            )

            // Every new view starts at the email step, whatever state the view model last had.
            setEmailOnlyMode(true)
        }

        // Loading covers the form. Every other state first restores the content and is then
        // handled by the inner when.
        observeForView(viewModel.getState(), object : Observer<AccountLoginViewModel.UiState> {
            override fun onChanged(state: AccountLoginViewModel.UiState) {
                when (state) {
                    is AccountLoginViewModel.UiState.Loading -> binding?.coverLayout?.showLoading(false)
                    else -> {
                        binding?.coverLayout?.showContent()

                        when (state) {
                            // Idle resets the form to the email step, for example after the view
                            // model clears a previous result.
                            UiState.Idle -> setEmailOnlyMode(true)
                            UiState.Loading -> Unit

                            is UiState.Success -> onEmailCheckResult(state.customerFound)

                            is UiState.SuccessWithCommunications -> {
                                checkEmailFlag = state.customerFound
                                // The communications are queued so they can be shown one dialog at
                                // a time; once the queue is empty, showNextCommunication applies
                                // checkEmailFlag.
                                pendingCommunications = state.communications.toQueue()
                                showNextCommunication()
                            }

                            is UiState.Error -> {
                                Timber.e(state.error)
                                val context = requireContext()
                                // The user sees only a generic message; the specific error is only
                                // logged.
                                createAppNameDialog(
                                    context,
                                    getString(R.string.global_general_error_page_generic_error_message)
                                ).show()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * A known customer moves on to the password step. Otherwise the host receives the email
     * captured when continue was clicked.
     */
    private fun onEmailCheckResult(customerFound: Boolean) {
        if (customerFound) {
            setEmailOnlyMode(false)
        } else {
            accountLoginListener.onEmailOnlyContinue(email)
        }
    }

    /**
     * poll returns null both when the queue is empty and when none was set, and either case
     * applies the stored email-check result.
     */
    private fun showNextCommunication() {
        val nextCommunication = pendingCommunications?.poll()
        if (nextCommunication == null) {
            onEmailCheckResult(checkEmailFlag)
        } else {
            // show communication in a popup
            CheckEmailDialog.show(childFragmentManager, nextCommunication, checkEmailListener)
        }
    }

    /**
     * With no view, nothing is changed; the next onViewCreated resets the form to the email step
     * anyway.
     */
    private fun setEmailOnlyMode(emailOnly: Boolean) {
        val b = binding ?: return

        b.txtTitle.text = if (emailOnly) {
            VariantTemplateUtil.formatTemplate(
                requireContext(),
                getString(R.string.account_login_text_email_only_title)
            )
        } else {
            getString(R.string.account_login_text_login_title)
        }

        b.txtInputPassword.visibility = if (emailOnly) {
            View.GONE
        } else {
            View.VISIBLE
        }
        b.txtForgot.visibility = if (emailOnly) {
            View.GONE
        } else {
            View.VISIBLE
        }
        b.txtExplainer.visibility = if (emailOnly) {
            View.VISIBLE
        } else {
            View.GONE
        }

        b.btnContinue.text = if (emailOnly) {
            getString(R.string.account_login_button_continue)
        } else {
            getString(R.string.account_login_button_login)
        }

        // In the email step, continue starts the email check, Enter in the email field triggers
        // it, and the password field is unregistered so its emptiness cannot keep the button
        // disabled. NonEmptyChecker recomputes only in updateEmptyState, so a change in
        // registration takes effect at the next text change.
        if (emailOnly) {
            b.btnContinue.setOnClickListener(
                ContinueClickListener(
                    b,
                    this,
                    emailOnly
                )
            )

            b.txtInputEmail.editText?.let {
                it.setOnEditorActionListener(editorActionListener)
            }

            b.txtInputPassword.editText?.let {
                nonEmptyChecker?.unregisterEditText(it)
            }
        } else {
            // Debounced so repeated taps are collapsed. The keyboard is hidden first, and the
            // loginInProgress guard prevents overlapping requests.
            b.btnContinue.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    KeyboardUtils.hideKeyboard(activity)
                    if (!loginInProgress) {
                        login()
                    }
                }
            })
            b.txtInputEmail.editText?.let {
                // Removing the editor action means Enter in the email field no longer submits in
                // the password step; only the password field does.
                it.setOnEditorActionListener(null)
            }

            b.txtInputPassword.editText?.let {
                nonEmptyChecker?.registerEditText(it)
            }

            b.txtInputPassword.requestFocus()
        }
    }

    /**
     * The tap is tracked before the binding check, so it is counted even when no view exists. The
     * continuation runs on the main executor because it updates views and calls the host.
     */
    fun login() {
        AnalyticsUtil.trackButtonTap("sign_in")
        val b = binding ?: return
        val email = b.txtInputEmail.editText?.text.toString()
        val password = b.txtInputPassword.editText?.text.toString()
        b.coverLayout.showLoading(false)
        loginInProgress = true

        sessionManager.login(SessionCredentials.CustomerLogin(email, password))
            .continueWith(LoginTaskContinuation(b, this), HandlerExecutor.getMainExecutor())
    }

    /**
     * allowLinks is read in onCreate; allowUpdateCard and allowMessagesLink are read in
     * ExtrasObserver. The arguments store the ordinal, so reordering the constants changes which
     * mode a stored argument selects.
     */
    enum class Mode(val allowUpdateCard: Boolean, val allowLinks: Boolean, val allowMessagesLink: Boolean) {
        /**
         * A simple login or email-only flow
         */
        AuthenticationOnly(false, false, false),

        /**
         * Like [AuthenticationOnly] mode, but also allows links,
         * such as one to the unread messages (when unread messages exist)
         * and a card for an available update.
         */
        AuthenticationSummary(true, true, true)
    }

    /**
     * Tracks which fields are registered and which are currently empty. The state is true when no
     * registered field is in the empty list, and outcome fires only when that state changes.
     * Example: the email field is registered and empty, so the state is false; typing "a" removes
     * it from the empty list, the state becomes true, and outcome(true) runs. Empty fields that
     * are not registered are ignored.
     */
    data class NonEmptyChecker(
        private val registeredEditTexts: MutableList<EditText>,
        private val emptyEditTexts: MutableList<EditText>,
        private var state: Boolean,
        private val outcome: (Boolean) -> Unit
    ) {
        fun registerEditText(editText: EditText) {
            // Registering the same field twice has no effect.
            if (!registeredEditTexts.contains(editText)) {
                registeredEditTexts.add(editText)
            }
        }

        fun unregisterEditText(editText: EditText) {
            registeredEditTexts.remove(editText)
        }

        fun updateEmptyState(editText: EditText, editTextIsEmpty: Boolean) {
            if (editTextIsEmpty) {
                if (!emptyEditTexts.contains(editText)) {
                    emptyEditTexts.add(editText)
                }
            } else {
                emptyEditTexts.remove(editText)
            }

            // Over an empty list, all returns true, so having no empty fields means enabled.
            val allNonEmpty = emptyEditTexts.all { !registeredEditTexts.contains(it) }
            updateState(allNonEmpty)
        }

        private fun updateState(newState: Boolean) {
            // Repeated updates with an unchanged result do not call outcome again.
            if (newState == state) {
                return
            }
            state = newState
            outcome(newState)
        }

        companion object {
            fun create(
                defaultState: Boolean,
                outcome: (Boolean) -> Unit
            ): NonEmptyChecker {
                val instance =
                    NonEmptyChecker(
                        ArrayList(),
                        ArrayList(),
                        defaultState,
                        outcome
                    )
                // The default is pushed to outcome once at creation, so the UI matches the initial
                // state before any text change.
                outcome.invoke(defaultState)
                return instance
            }
        }
    }

    class ContinueClickListener(
        private val binding: FragmentAccountLoginTabbedBinding,
        private val fragment: AccountLoginFragment,
        emailOnly: Boolean
    ) : DebouncingOnClickListener() {
        /**
         * A null text leaves the email unchanged and skips the check; an empty string is still
         * sent to the view model.
         */
        override fun doClick(v: View) {
            binding.txtInputEmail.editText?.text?.let {
                fragment.email = it.toString()
                fragment.viewModel.checkEmail(fragment.email)
            }
        }
    }

    /**
     * Each view is shown only when both the mode and the latest extras allow it. A null unread
     * count hides the messages link even if messages can be viewed.
     */
    private class ExtrasObserver(private val binding: FragmentAccountLoginTabbedBinding, private val fragment: AccountLoginFragment) : Observer<AccountLoginExtrasViewModel.Extras> {
        override fun onChanged(extras: AccountLoginExtrasViewModel.Extras) {
            if (fragment.mode.allowUpdateCard && extras.showUpdateAvailable) {
                binding.upgradeCard.isVisible = true
            } else {
                binding.upgradeCard.isVisible = false
            }
            val unreadMessageCount = extras.unreadMessageCount
            if (fragment.mode.allowMessagesLink && (extras.canViewMessages && unreadMessageCount != null)) {
                binding.txtUnreadMessages.bindUnreadMessageCount(unreadMessageCount)
            } else {
                binding.txtUnreadMessages.isVisible = false
            }
        }
    }

    private class LoginTaskContinuation(private val binding: FragmentAccountLoginTabbedBinding, private val fragment: AccountLoginFragment) :
        Continuation<SessionSingleton, SessionSingleton> {
        /**
         * isFaulted is tested first because Bolts also counts a faulted task as completed. Views
         * are touched only while the fragment still has a view, since the request can finish after
         * the view is destroyed.
         */
        override fun then(task: Task<SessionSingleton>): SessionSingleton? {
            if (task.isFaulted) {
                fragment.loginInProgress = false
                if (fragment.view != null) {
                    binding.coverLayout.showContent()
                    // Error messages are pulled from the task's exception, and the dialog uses the
                    // view's context.
                    MessageHelper.showMessageDialog(
                        fragment.requireView().context,
                        null,
                        MessageUtils.extractMessages(task.error),
                        R.string.dialog_button_ok, R.string.global_toast_failed
                    )
                }
            } else if (task.isCompleted) {
                fragment.loginInProgress = false
                if (fragment.view != null) {
                    binding.coverLayout.showContent()
                    fragment.accountLoginListener.onLoginSuccess(task.result)
                }
            } else {
                fragment.loginInProgress = true
                if (fragment.view != null) {
                    binding.coverLayout.showLoading(false)
                }
            }
            // The task's result passes through unchanged; it is null for a faulted task.
            return task.result
        }
    }

    class ForgotPasswordClickListener(
        private val binding: FragmentAccountLoginTabbedBinding,
        private val fragment: AccountLoginFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // An empty email field is passed as null instead of an empty string. The password
            // field is cleared afterwards.
            val forgotPasswordEmail: String = binding.txtInputEmail.editText?.text.toString()
            val e = if (forgotPasswordEmail.isEmpty()) null else forgotPasswordEmail
            fragment.accountLoginListener.onForgotPasswordClick(e)
            binding.txtInputPassword.editText?.setText("")
        }
    }

    class EmailTextWatcher(private val binding: FragmentAccountLoginTabbedBinding, private val fragment: AccountLoginFragment) :
        TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Each change updates the button-enable check and also sends the current email to the
            // view model.
            val editText = binding.txtInputEmail.editText ?: return
            fragment.nonEmptyChecker?.updateEmptyState(
                editText,
                editable.isNullOrEmpty()
            )
            fragment.viewModel.onEmailChanged(editText.text.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    class PasswordTextWatcher(private val binding: FragmentAccountLoginTabbedBinding, private val fragment: AccountLoginFragment) :
        TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Only the button-enable check is updated. This has an effect only while the password
            // field is registered, that is, in the password step.
            val editText = binding.txtInputPassword.editText ?: return
            fragment.nonEmptyChecker?.updateEmptyState(
                editText,
                editable.isNullOrEmpty()
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    interface AccountLoginListener {
        fun onEmailOnlyContinue(email: String)

        fun onLoginSuccess(sessionSingleton: SessionSingleton)

        fun onForgotPasswordClick(email: String?)
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_TEMPORARY_PASSWORD = "ARG_TEMPORARY_PASSWORD"
        /**
         * If the factory already attached arguments, the mode is added to them; otherwise a new
         * Bundle is attached.
         */
        fun newInstance(fm: FragmentManager, mode: Mode): AccountLoginFragment {
            val f = fm.fragmentFactory.instantiate(
                AccountLoginFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                AccountLoginFragment::class.java.name
            ) as AccountLoginFragment
            f.arguments?.let {
                it.putInt(ARG_MODE, mode.ordinal)
            } ?: Bundle().let {
                it.putInt(ARG_MODE, mode.ordinal)
                f.arguments = it
            }
            return f
        }

        /**
         * The password is used only when the fragment is first created. A null or empty password
         * means no automatic login in onResume.
         */
        fun newInstanceWithPassword(fm: FragmentManager, mode: Mode, password: String?): AccountLoginFragment {
            return newInstance(fm, mode).apply {
                arguments?.let {
                    it.putString(ARG_TEMPORARY_PASSWORD, password)
                } ?: Bundle().let {
                    it.putString(ARG_TEMPORARY_PASSWORD, password)
                    arguments = it
                }
            }
        }
    }
}
