/*
 * Turns any receipt state into a Retry action that carries that same state.
 */
package com.solrenix.jumbolotto.components.checkout

internal object PurchaseRetryableAction : (ReceiptViewModel.ReceiptState) -> ReceiptViewModel.ReceiptAction {
    override fun invoke(it: ReceiptViewModel.ReceiptState): ReceiptViewModel.ReceiptAction {
        return ReceiptViewModel.ReceiptAction.Retry(it)
    }
}
