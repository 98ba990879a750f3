package com.solrenix.jumbolotto.components.checkout

/**
 * For example, intervals [2, 5] give [2000, 5000]; null gives an empty list.
 */
internal object PurchaseRetryableDelays : (ReceiptViewModel.ReceiptState) -> List<Long> {
    // Retry intervals are given in seconds and converted to milliseconds.
    override fun invoke(it: ReceiptViewModel.ReceiptState): List<Long> =
        it.purchaseStatus.retryIntervals?.map { it.toLong() * 1000 }.orEmpty()
}
