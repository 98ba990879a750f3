/*
 * Swaps the account tab's child container between the summary and the log-in form to match the
 * session, or runs a single password or registration flow when its arguments carry a mode. The
 * mode decides what showInitialScreen places on first creation. onResume re-checks the session,
 * but only in summary mode. Child screens report back through the listener methods: a log-in or
 * session update goes through onLoggedIn, an e-mail-only continue pushes registration onto the
 * child back stack, and logout returns to log-in. isBackHandled pops that child back stack before
 * the host handles back.
 */
package com.solrenix.jumbolotto.components.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.api.Labeled
import app.fragment.BackHandling
import app.fragment.FragmentHelper
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.password.PasswordForgotDialog
import com.solrenix.jumbolotto.components.account.registration.AccountRegistrationFragment
import com.solrenix.jumbolotto.databinding.FragmentAccountBinding
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.components.FeedbackManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.UrlBuilder
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.components.session.SessionSingleton
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.jumbolottolibrary.config.ConfigManager

/**
 * Host of the account screens: the summary while logged in, otherwise the log-in form, which
 * leads on to registration. In the password and registration modes (ChangePasswordActivity) the
 * host's [AccountFlowListener] is told once the flow has logged the customer in.
 * Built by the FragmentFactory (constructor arguments).
 */
class AccountFragment(
    val cartManager: CartManager,
    val segmentManager: SegmentManager,
    val customerDataManager: CustomerDataManager,
    val subvariantManager: SubvariantManager,
    val configManager: ConfigManager,
    val feedbackManager: FeedbackManager,
    val urlBuilder: UrlBuilder,
    val appNavigator: AppNavigator,
    val sessionManager: SessionManager
) : Fragment(), Labeled, BackHandling,
    AccountLoginFragment.AccountLoginListener,
    AccountRegistrationFragment.SessionCallback,
    AccountSummaryFragment.LogoutListener {

    /** Told when a password or registration flow has completed. */
    interface AccountFlowListener {
        fun onModeComplete()
    }

    /** The views child screens anchor to. */
    class Views(val snackbarPlacment: View)

    /**
     * This is non-null only between onCreateView and onDestroyView, so callers must check it for
     * null.
     */
    var binding: Views? = null
        private set

    /**
     * With no arguments, or no ARG_MODE in them, the mode is summary. That is why newInstance can
     * pass an empty bundle.
     */
    private val mode: Int
        get() = arguments?.getInt(ARG_MODE, MODE_SUMMARY) ?: MODE_SUMMARY

    override fun getLabel(): String = "Account Screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = FragmentAccountBinding.inflate(inflater, container, false)
        binding = Views(content.coordinatorLayout)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a restore the child fragment manager brings back its own screens. Placing the initial
        // screen again would replace the restored one.
        if (savedInstanceState == null) {
            showInitialScreen()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The tab follows the session: a log-in or log-out elsewhere swaps the screen.
        if (mode == MODE_SUMMARY) {
            val current = childFragmentManager.findFragmentById(R.id.container)
            // Only summary mode follows the session here. Password and registration modes keep
            // their flow screen even if the session changes.
            if (sessionManager.isLoggedIn && current !is AccountSummaryFragment) {
                showSummary()
            } else if (!sessionManager.isLoggedIn && current is AccountSummaryFragment) {
                showLogin()
            }
        }
    }

    /**
     * The initial screen is never added to the back stack, so this returns false on it. After
     * onEmailOnlyContinue there is one entry, and the first back returns to the log-in form.
     */
    override fun isBackHandled(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    private fun showInitialScreen() {
        val args = arguments
        when (mode) {
            MODE_PASSWORD -> replace(
                AccountLoginFragment.newInstanceWithPassword(
                    childFragmentManager,
                    AccountLoginFragment.Mode.AuthenticationOnly,
                    args?.getString(ARG_PASSWORD)
                ),
                false
            )
            // newForRegistration stores no source, so with its bundle this falls back to -1.
            MODE_REGISTRATION -> replace(
                AccountRegistrationFragment.newInstance(
                    childFragmentManager,
                    args?.getInt(ARG_SOURCE, -1) ?: -1,
                    args?.getString(ARG_EMAIL)
                ),
                false
            )
            else -> if (sessionManager.isLoggedIn) showSummary() else showLogin()
        }
    }

    private fun showSummary() {
        // The summary is built through the child manager's fragment factory, so the factory can
        // supply its constructor arguments. The system class loader is used when the class reports
        // none.
        val summary = childFragmentManager.fragmentFactory.instantiate(
            AccountSummaryFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
            AccountSummaryFragment::class.java.name
        )
        // Clearing first stops a pushed registration screen from staying reachable by back once
        // the container is replaced.
        clearBackStack()
        replace(summary, false)
    }

    private fun showLogin() {
        clearBackStack()
        replace(AccountLoginFragment.newInstance(childFragmentManager, AccountLoginFragment.Mode.AuthenticationSummary), false)
    }

    private fun clearBackStack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * This uses commit, so calling it after the state has been saved throws.
     */
    private fun replace(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction().replace(R.id.container, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /** A logged-in session ends the password and registration flows, and shows the summary. */
    private fun onLoggedIn() {
        if (mode != MODE_SUMMARY) {
            // In the password and registration modes the host is told instead of the summary being
            // shown. When no listener is found, nothing happens.
            FragmentHelper.findCallback(AccountFlowListener::class.java, this)?.onModeComplete()
        } else {
            showSummary()
        }
    }

    override fun onEmailOnlyContinue(email: String) {
        // Registration goes on the back stack so that back returns to the log-in form. The typed
        // e-mail is passed on to it.
        replace(AccountRegistrationFragment.newInstance(childFragmentManager, arguments?.getInt(ARG_SOURCE, -1) ?: -1, email), true)
    }

    override fun onLoginSuccess(sessionSingleton: SessionSingleton) {
        onLoggedIn()
    }

    override fun onForgotPasswordClick(email: String?) {
        PasswordForgotDialog.showDialog(childFragmentManager, email)
    }

    /**
     * A registration's session update and a log-in both end in onLoggedIn, so both follow the same
     * mode rule.
     */
    override fun onSessionUpdated(session: SessionSingleton) {
        onLoggedIn()
    }

    override fun onLogout() {
        // Logout shows log-in in every mode, not only in summary mode.
        showLogin()
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_PASSWORD = "ARG_PASSWORD"
        private const val ARG_SOURCE = "ARG_SOURCE"
        private const val ARG_EMAIL = "ARG_EMAIL"

        /**
         * MODE_SUMMARY is also the default when no mode is stored, so newInstance needs no mode
         * key.
         */
        private const val MODE_SUMMARY = 0
        private const val MODE_PASSWORD = 1
        private const val MODE_REGISTRATION = 2

        /** The account tab. */
        @JvmStatic
        fun newInstance(fm: FragmentManager): AccountFragment = create(fm, Bundle())

        /** Log-in, with a temporary password when one was e-mailed. */
        @JvmStatic
        fun newWithPassword(fm: FragmentManager, temporaryPassword: String?, source: Int): AccountFragment =
            create(fm, Bundle().apply {
                putInt(ARG_MODE, MODE_PASSWORD)
                putString(ARG_PASSWORD, temporaryPassword)
                putInt(ARG_SOURCE, source)
            })

        /** Registration with the e-mail address already entered. */
        @JvmStatic
        fun newForRegistration(fm: FragmentManager, email: String?): AccountFragment =
            create(fm, Bundle().apply {
                putInt(ARG_MODE, MODE_REGISTRATION)
                putString(ARG_EMAIL, email)
            })

        /**
         * All three factories go through the fragment factory, so the constructor dependencies are
         * filled.
         */
        private fun create(fm: FragmentManager, args: Bundle): AccountFragment {
            return (fm.fragmentFactory.instantiate(
                AccountFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                AccountFragment::class.java.name
            ) as AccountFragment).apply {
                // The new keys are merged into any bundle the factory already set instead of
                // replacing it. On a clash, the keys in args win.
                arguments = (arguments ?: Bundle()).apply { putAll(args) }
            }
        }
    }
}
