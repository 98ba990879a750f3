/*
 * Opens the add-bank-account fragment as the root of its own single-fragment activity, built with
 * this activity's support fragment manager; newIntent adds no extras.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountFragment

class AddBankAccountActivity : SingleFragmentActivity() {

    override fun createRootFragment(): Fragment = AddBankAccountFragment.newInstance(supportFragmentManager)

    companion object {

        fun newIntent(context: Context): Intent =
            Intent()
                .setClass(context, AddBankAccountActivity::class.java)
    }
}
