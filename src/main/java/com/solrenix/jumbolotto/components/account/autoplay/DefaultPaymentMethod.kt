package com.solrenix.jumbolotto.components.account.autoplay

import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData

/**
 * Returns the first selectable payment method that is marked as default, or null if there is none.
 */
fun List<PaymentMethodViewData>.defaultDepositMethod(): PaymentMethodViewData? {
    // Other view data kinds never count as default, even when first.
    return firstOrNull {
        when (it) {
            is PaymentMethodViewData.SelectPaymentViewData -> it.isDefault
            else -> false
        }
    }
}
