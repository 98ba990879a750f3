/*
 * Base holder for payment method rows that installs one click listener at construction and
 * forwards taps to a PaymentMethodSelectionListener. Subclasses set paymentMethodViewData and
 * enabled during bind. A tap reports the stored data only when a listener is attached, data is
 * present and enabled is true.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodSelectionListener
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData

abstract class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var listener: PaymentMethodSelectionListener? = null
    var paymentMethodViewData: PaymentMethodViewData? = null
    var enabled: Boolean = false
    var actionsVisible: Boolean = false

    init {
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Properties are copied into locals so the null checks smart-cast before the call.
                val listener = listener
                val paymentMethodViewData = paymentMethodViewData
                if (listener != null &&
                    paymentMethodViewData != null &&
                    this@PaymentMethodViewHolder.paymentMethodViewData != null &&
                    enabled
                ) {
                    listener.onPaymentMethodSelected(paymentMethodViewData)
                }
            }
        })
    }
}
