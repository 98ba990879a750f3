/*
 * Hosts account verification. The activity's root is a container fragment that, on first creation,
 * puts an AccountVerificationFragment into its own child fragment manager and passes on a welcome
 * flag read from the launching intent. The container finishes the whole activity when the child
 * reports a close.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.api.Marker
import com.appboy.ui.R
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.account.verification.AccountVerificationFragment

class AccountVerificationActivity : SingleFragmentActivity() {

    override fun createRootFragment(): Fragment = AccountVerificationActivity.VerificationFragment()

    class VerificationFragment :
        Fragment(),
        AccountVerificationFragment.CloseListener,
        Marker {

        override fun onCloseClicked() {
            requireActivity().finish()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // After recreation the child fragment manager restores the child fragment itself, so
            // replacing it again would throw away its saved state.
            if (savedInstanceState == null) {
                val intent: Intent = requireActivity().intent
                val extras: Bundle? = intent.extras
                // False when there are no extras or the key is missing, so a plain intent behaves
                // like showWelcome = false.
                val showWelcome: Boolean = extras != null && extras.containsKey(AccountVerificationActivity.showWelcomeKey) && extras.getBoolean(AccountVerificationActivity.showWelcomeKey)
                // The child fragment gets the inverse of showWelcome as its first flag.
                childFragmentManager.beginTransaction().replace(R.id.container, AccountVerificationFragment.newInstance(childFragmentManager, !showWelcome, true)).commit()
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_verification_container, container, false)
        }
    }

    companion object {

        /**
         * The full class name is used as a prefix to keep the extra key distinct.
         */
        private val showWelcomeKey = AccountVerificationActivity::class.java.name + ".show_welcome"

        fun newIntent(context: Context?, showWelcome: Boolean): Intent {
            return Intent(context, AccountVerificationActivity::class.java)
                .putExtra(showWelcomeKey, showWelcome)
        }
    }
}
