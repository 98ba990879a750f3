/*
 * Diff checks for FundDisplayItem: identity compares payment ids only, while content equality
 * requires every field to match. Padding is compared by reference, so a new spacing instance
 * counts as a change.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

object FundDisplayItemComparator {
    fun fieldsEqual(item1: FundDisplayItem, item2: FundDisplayItem): Boolean {
        if (item1 === item2) return true
        return item1.paymentMethodId == item2.paymentMethodId &&
            item1.paymentMethodViewData == item2.paymentMethodViewData &&
            item1.isSelected == item2.isSelected &&
            item1.actionMode == item2.actionMode &&
            item1.inProgress == item2.inProgress &&
            item1.padding === item2.padding &&
            item1.showCard == item2.showCard
    }

    fun idsEqual(item1: FundDisplayItem, item2: FundDisplayItem): Boolean {
        if (item1 === item2) return true
        return item1.paymentMethodId == item2.paymentMethodId
    }
}
