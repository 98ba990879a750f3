/*
 * Hosts autoplay management as a single-fragment activity. By implementing the payment fragment's
 * listener, it receives requests to change payment and answers each one by pushing a fund
 * selection fragment.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayFundSelectionFragment
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayManagementFragment
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentFragment

class AutoplayActivity : SingleFragmentActivity(), AutoplayPaymentFragment.PaymentSettingsListener {

    override fun createRootFragment(): Fragment = AutoplayManagementFragment.newInstance()

    /**
     * A new fund selection fragment is created with this activity's support fragment manager on
     * each request.
     */
    override fun onChangePaymentRequested() {
        pushFragment(
            AutoplayFundSelectionFragment.create(
                supportFragmentManager
            )
        )
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent().setClass(context, AutoplayActivity::class.java)
        }
    }
}
