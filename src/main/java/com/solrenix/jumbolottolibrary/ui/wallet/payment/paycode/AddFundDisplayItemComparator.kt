/*
 * Equality checks used by AddFundDisplayItem's diff callbacks: idsEqual matches rows by payment
 * method id only, while fieldsEqual also compares view data and selection.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

object AddFundDisplayItemComparator {
    fun fieldsEqual(item1: AddFundDisplayItem, item2: AddFundDisplayItem): Boolean {
        if (item1 === item2) return true
        // Padding is compared by reference, so an equal but separate spacing object counts as
        // changed content.
        return item1.paymentMethodId == item2.paymentMethodId &&
            item1.paymentMethodViewData == item2.paymentMethodViewData &&
            item1.isSelected == item2.isSelected &&
            item1.padding === item2.padding
    }

    fun idsEqual(item1: AddFundDisplayItem, item2: AddFundDisplayItem): Boolean {
        if (item1 === item2) return true
        return item1.paymentMethodId == item2.paymentMethodId
    }
}
