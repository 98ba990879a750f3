package com.solrenix.jumbolotto.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.account.RuntimeTypeMarker
import com.solrenix.jumbolotto.components.checkout.CheckoutFragment
import com.solrenix.jumbolotto.components.checkout.ReceiptFragment

@RuntimeTypeMarker
class CheckoutActivity : SingleFragmentActivity(), ReceiptFragment.Injector {

    override fun createRootFragment(): Fragment = CheckoutFragment.newInstance()

    /**
     * This only records the result and does not finish here. A caller that gets RESULT_OK can read
     * resultPurchaseCompleteKey as true.
     */
    override fun inject(fragment: ReceiptFragment) {
        val data = Intent()
        data.putExtra(resultPurchaseCompleteKey, true)
        setResult(Activity.RESULT_OK, data)
    }

    companion object {

        val resultPurchaseCompleteKey = CheckoutActivity::class.java.name + ".EXTRA_RESULT_PURCHASE_COMPLETE"

        /**
         * A null context throws here, even though the parameter is nullable.
         */
        fun newIntent(context: Context?): Intent = Intent()
            .setClass(context!!, CheckoutActivity::class.java)
    }
}
