/*
 * Comparisons for spacer rows, keyed on id only, so two spacers with equal ids always count as the
 * same, unchanged row.
 */
@file:JvmName("ReceiptPriceDiffs")

package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ReceiptSpacerDisplayItem, obj2: ReceiptSpacerDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}

fun areContentsSame(obj1: ReceiptSpacerDisplayItem, obj2: ReceiptSpacerDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}
