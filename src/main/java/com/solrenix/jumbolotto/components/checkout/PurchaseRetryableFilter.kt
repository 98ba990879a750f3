/*
 * Retries only an incomplete purchase whose retry intervals are neither null nor empty.
 */
package com.solrenix.jumbolotto.components.checkout

internal object PurchaseRetryableFilter : (ReceiptViewModel.ReceiptState) -> Boolean {
    override fun invoke(it: ReceiptViewModel.ReceiptState): Boolean =
        !it.purchaseStatus.isComplete && !it.purchaseStatus.retryIntervals.isNullOrEmpty()
}
