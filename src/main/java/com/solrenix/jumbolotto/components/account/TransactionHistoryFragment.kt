/*
 * Shows one request's worth of the customer's transactions in a recycler list and opens a details
 * screen for a tapped row. loadContent calls getTransactions(0, PAGE_SIZE) in the view lifecycle
 * scope, replaces the adapter's items, and then either finishes loading or shows the collected
 * error messages. Row taps come back through the view holder's listener interface.
 */
package com.solrenix.jumbolotto.components.account

import android.content.Context
import app.api.JumboApi
import app.lottery.MessageUtils
import com.solrenix.jumbolotto.JumboBaseRecyclerFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.transactions.TransactionItem
import com.solrenix.jumbolotto.components.account.transactions.TransactionViewHolder
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolotto.screen.TransactionDetailsActivity
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.util.recyclerview.displayitem.DisplayItemAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The wallet's transaction list: the latest transactions from /v2/transactions, newest first;
 * a tap opens the deposit, withdrawal or ticket details.
 */
class TransactionHistoryFragment : JumboBaseRecyclerFragment<DisplayItemAdapter>(),
    TransactionViewHolder.TransactionClickListener {

    lateinit var api: JumboApi

    override fun injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectTransactionHistory(this)
    }

    override fun createAdapter(context: Context): DisplayItemAdapter {
        return object : DisplayItemAdapter(null) {}.apply {
            // Registers the transaction view holder under its view type and hands it this
            // fragment, so row taps reach onTransactionClicked.
            registerFactory(TransactionViewHolder.VIEW_TYPE, TransactionViewHolder.create(this@TransactionHistoryFragment))
        }
    }

    override fun loadContent(dataSource: LoadDataSource) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val transactions = api.getTransactions(0, PAGE_SIZE).await().result
                // Each item is built from the transaction and its id. The whole list is replaced,
                // so notifyDataSetChanged rebinds every row, and an empty result still reaches
                // onLoadComplete with an empty list.
                adapter.items = transactions.map { TransactionItem(it, it.id) }
                adapter.notifyDataSetChanged()
                onLoadComplete()
            } catch (e: Exception) {
                // Any exception from the request or the mapping ends here. The messages extracted
                // from it are joined with newlines, and global_toast_failed is passed as the
                // fallback text.
                showError(
                    MessageHelper.concatenateMessagesWithDefault(
                        requireContext(), MessageUtils.extractMessages(e), "\n", R.string.global_toast_failed
                    )
                )
            }
        }
    }

    override fun onTransactionClicked(transactionId: String, detailsType: Int) {
        startActivity(TransactionDetailsActivity.newIntent(requireContext(), transactionId, detailsType))
    }

    companion object {
        /**
         * Passed as the second argument of getTransactions; this fragment never requests a further
         * page.
         */
        private const val PAGE_SIZE = 50L

        @JvmStatic
        fun newInstance(): TransactionHistoryFragment = TransactionHistoryFragment()
    }
}
