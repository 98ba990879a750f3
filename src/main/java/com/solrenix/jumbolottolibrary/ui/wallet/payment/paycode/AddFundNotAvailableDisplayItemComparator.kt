/*
 * Diff checks for AddFundNotAvailableDisplayItem: rows match by id alone, and content matches when
 * the view data and id are equal and both items hold the same spacing instance.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

object AddFundNotAvailableDisplayItemComparator {
    fun fieldsEqual(item1: AddFundNotAvailableDisplayItem, item2: AddFundNotAvailableDisplayItem): Boolean {
        if (item1 === item2) return true
        return item1.paymentMethodViewData == item2.paymentMethodViewData &&
            item1.spacing === item2.spacing &&
            item1.id == item2.id
    }

    fun idsEqual(item1: AddFundNotAvailableDisplayItem, item2: AddFundNotAvailableDisplayItem): Boolean {
        if (item1 === item2) return true
        return item1.id == item2.id
    }
}
