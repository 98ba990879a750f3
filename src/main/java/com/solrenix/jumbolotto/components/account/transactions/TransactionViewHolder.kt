/*
 * Shows one transaction in a RecyclerView row and turns row taps into listener calls with a
 * numeric details type. The companion factory captures one listener and shares it with every
 * holder it creates. The click handler is set once in init and reads whichever item `bind` stored
 * last. Every text view is excluded from privacy recordings when the holder is built.
 */
package com.solrenix.jumbolotto.components.account.transactions

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.services.dto.TransactionDTO
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import com.solrenix.util.text.SpannedTextBuilder
import com.solrenix.util.text.nbsp

class TransactionViewHolder(itemView: View, listener: TransactionClickListener) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.transaction_item

        fun create(listener: TransactionClickListener): ViewTypes.ViewHolderFactory<TransactionViewHolder> {
            return object : ViewTypes.ViewHolderFactory<TransactionViewHolder>() {
                override fun createHolder(itemView: View): TransactionViewHolder {
                    return TransactionViewHolder(itemView, listener)
                }
            }
        }
    }
    private var boundItem: TransactionItem? = null

    private val amountView: TextView = itemView.findViewById(R.id.txtAmount)
    private val descriptionView: TextView = itemView.findViewById(R.id.txtDescription)
    private val dateView: TextView = itemView.findViewById(R.id.txtDate)
    private val statusView: TextView = itemView.findViewById(R.id.txtStatus)

    init {
        PrivacyRecorder.excludeFromRecordings(descriptionView)
        PrivacyRecorder.excludeFromRecordings(amountView)
        PrivacyRecorder.excludeFromRecordings(dateView)
        PrivacyRecorder.excludeFromRecordings(statusView)

        itemView.setOnClickListener {
            // Taps before the first `bind`, or on a transaction without a type id, do nothing.
            val item = boundItem ?: return@setOnClickListener

            val transactionTypeID = item.mTransactionDTO.transactionTypeID ?: return@setOnClickListener

            // Maps the transaction type to a details type: Deposit gives 0, Withdrawal gives 1,
            // and ticket purchase, syndicate purchase and winning ticket give 2. Unknown makes no
            // call. `exhaustive` makes the compiler require every enum constant here.
            when (item.mTransactionDTO.transactionType) {
                TransactionDTO.TransactionType.Deposit -> listener.onTransactionClicked(transactionTypeID, 0)
                TransactionDTO.TransactionType.Withdrawal -> listener.onTransactionClicked(
                    transactionTypeID,
                    1
                )
                TransactionDTO.TransactionType.PurchaseTicket,
                TransactionDTO.TransactionType.PurchaseSyndicate,
                TransactionDTO.TransactionType.WinningTicket -> listener.onTransactionClicked(transactionTypeID, 2)
                TransactionDTO.TransactionType.Unknown -> {
                }
            }.exhaustive
        }
    }

    fun bind(boundItem: TransactionItem) {
        this.boundItem = boundItem
        val context = itemView.context

        descriptionView.text = boundItem.mTransactionDTO.description

        // Unknown transactions are never sent to the listener, so they use the plain shade colour
        // instead of the link colour.
        descriptionView.setTextColor(
            if (boundItem.mTransactionDTO.transactionType == TransactionDTO.TransactionType.Unknown)
                ContextCompat.getColor(context, R.color.text_color_shade1_selector)
            else // Detailed transaction (clickable)
                ContextCompat.getColor(context, R.color.selectable_link)
        )

        // A null date sets the text to null, which clears any date left from a previously bound
        // row.
        dateView.text = boundItem.mTransactionDTO.date?.let { FormatUtil.formatDateLong(context, it) }

        val moneyAmount = boundItem.mTransactionDTO.amount
        val spannableAmount = FormatUtil.formatMonetaryValue(
            moneyAmount,
            ConfigManager.getInstance().localeSettings.defaultLocale,
            true
        )
        val builder = SpannedTextBuilder()
        // A null amount, or one that is not positive, uses the negative colour.
        val color = ContextCompat.getColor(
            context,
            if (moneyAmount?.isPositive == true) R.color.amount_positive else R.color.amount_negative
        )
        builder.openSpan(ForegroundColorSpan(color))
        // Only the first character of the formatted amount is tinted, followed by a non-breaking
        // space and the untinted rest. For example, "abc" becomes a tinted "a", a space, then
        // "bc". An empty formatted string would make `subSequence(0, 1)` throw.
        builder.appendString(spannableAmount.subSequence(0, 1).toString())
        builder.closeSpan()
        builder.nbsp()
        builder.appendString(spannableAmount.subSequence(1, spannableAmount.length).toString())
        amountView.text = builder.build()
        // The text is still assigned when the status is null, so a hidden status view does not
        // keep an old value.
        statusView.visibility = if (boundItem.mTransactionDTO.status == null) View.GONE else View.VISIBLE
        statusView.text = boundItem.mTransactionDTO.status
    }

    interface TransactionClickListener {
        fun onTransactionClicked(transactionId: String, detailsType: Int)
    }
}
