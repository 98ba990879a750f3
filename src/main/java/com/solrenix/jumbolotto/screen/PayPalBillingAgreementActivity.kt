/*
 * Wraps the PayPal billing agreement fragment in its own activity and turns the fragment's
 * listener callbacks into activity results. newIntent stores the billing agreement and display
 * name as string extras. createRootFragment reads them back and passes them on with the company
 * name string resource. Each callback sets a result and then finishes.
 */
package com.solrenix.jumbolotto.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.ui.wallet.payment.AddPayPalBillingAgreementFragment

class PayPalBillingAgreementActivity : SingleFragmentActivity(), AddPayPalBillingAgreementFragment.PayPalBillingListener {

    override fun createRootFragment(): Fragment {
        // The extras may be missing; then both values reach the fragment as null.
        val payPalBillingAgreementActivityBundle = intent.extras
        return AddPayPalBillingAgreementFragment.newInstance(
            supportFragmentManager,
            R.string.variant_company_name,
            payPalBillingAgreementActivityBundle?.getString(argBillingAgreementKey),
            payPalBillingAgreementActivityBundle?.getString(argDisplayNameKey)
        )
    }

    // AddPayPalBillingAgreementFragment.PayPalBillingListener

    override fun showError(fundId: String?) {
        // This callback reports RESULT_OK with the fund id under "fund_id"; the id may be null.
        setResult(Activity.RESULT_OK, Intent().putExtra("fund_id", fundId))
        finish()
    }

    override fun onCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Handled the same way as a cancel, so a caller can't tell the two apart from the result code.
     */
    override fun onVaultFailed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val argBillingAgreementKey = "ARG_BILLING_AGREEMENT"

        const val argDisplayNameKey = "ARG_DISPLAY_NAME"

        fun newIntent(context: Context, billingAgreement: String?, displayName: String?): Intent =
            Intent().setClass(context, PayPalBillingAgreementActivity::class.java)
                .putExtra(argBillingAgreementKey, billingAgreement)
                .putExtra(argDisplayNameKey, displayName)
    }
}
