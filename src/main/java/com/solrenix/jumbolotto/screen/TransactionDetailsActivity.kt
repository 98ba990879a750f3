/*
 * Shows the details of one wallet transaction, identified by an id and an integer type that
 * newIntent passes as intent extras.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.wallet.TransactionDetailsFragment

class TransactionDetailsActivity : SingleFragmentActivity() {

    override fun createRootFragment(): Fragment {
        // A missing id reaches the fragment as an empty string through orEmpty, and a missing type
        // reaches it as -1.
        val transactionId = intent.getStringExtra(transactionIdKey)
        val transactionType = intent.getIntExtra(transactionTypeKey, -1)
        return TransactionDetailsFragment.newInstance(transactionId.orEmpty(), transactionType)
    }

    companion object {

        val transactionIdKey = TransactionDetailsActivity::class.java.simpleName + ".TRANSACTION_ID"

        val transactionTypeKey = TransactionDetailsActivity::class.java.simpleName + ".TRANSACTION_TYPE"

        fun newIntent(context: Context, transactionID: String, transactionType: Int): Intent =
            Intent().setClass(context, TransactionDetailsActivity::class.java)
                .putExtra(transactionIdKey, transactionID)
                .putExtra(transactionTypeKey, transactionType)
    }
}
