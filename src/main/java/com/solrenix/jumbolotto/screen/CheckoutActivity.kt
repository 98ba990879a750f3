/*
 * Runs checkout as a single-fragment activity rooted at CheckoutFragment and reports a finished
 * purchase back to its caller as an activity result. The receipt fragment's injection is the
 * signal: when it happens, the result is set to OK with a true boolean under
 * resultPurchaseCompleteKey.
 */
package com.solrenix.jumbolotto.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.account.RuntimeTypeMarker
import com.solrenix.jumbolotto.components.checkout.CheckoutFragment
import com.solrenix.jumbolotto.components.checkout.ReceiptFragment

@RuntimeTypeMarker
class CheckoutActivity : SingleFragmentActivity(), ReceiptFragment.Injector, ViewModelHost {

    /** The customer view model the extra-deposit dialog reads is this activity's. */
    override fun getViewModelFactory(): ViewModelProvider.Factory = ComponentHolder.getComponent().getViewModelFactory()

    /**
     * SessionViewModel matches only by exact class; any other type, subclasses included, goes to
     * the default check.
     */
    override fun hasViewModel(viewModelClass: Class<out ViewModel>, key: String?): Boolean =
        viewModelClass == SessionViewModel::class.java || super.hasViewModel(viewModelClass, key)

    override fun createRootFragment(): Fragment = CheckoutFragment.newInstance()

    /**
     * Sets the result without finishing, so the caller receives it whenever the activity later
     * closes.
     */
    override fun inject(fragment: ReceiptFragment) {
        val data = Intent()
        data.putExtra(resultPurchaseCompleteKey, true)
        setResult(Activity.RESULT_OK, data)
    }

    companion object {

        val resultPurchaseCompleteKey = CheckoutActivity::class.java.name + ".EXTRA_RESULT_PURCHASE_COMPLETE"

        /**
         * The !! throws a NullPointerException when context is null.
         */
        fun newIntent(context: Context?): Intent = Intent()
            .setClass(context!!, CheckoutActivity::class.java)
    }
}
