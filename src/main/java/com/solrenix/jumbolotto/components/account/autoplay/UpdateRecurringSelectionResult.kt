/*
 * Pairs an update state with the key to show: previousKey when FAILED, otherwise newKey.
 */
package com.solrenix.jumbolotto.components.account.autoplay

data class UpdateRecurringSelectionResult(
    val state: AutoplayPaymentViewModel.State,
    val key: String?
) {
    companion object {
        fun at(state: AutoplayPaymentViewModel.State, data: UpdateRecurringSelectionData) =
            UpdateRecurringSelectionResult(state,
                if (state == AutoplayPaymentViewModel.State.FAILED) data.previousKey else data.newKey)
    }
}
