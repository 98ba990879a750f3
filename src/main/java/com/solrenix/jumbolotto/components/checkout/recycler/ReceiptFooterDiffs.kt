/*
 * Comparisons for message rows. Both checks rest on the message alone, so a changed message reads
 * as a different row rather than an update.
 */
@file:JvmName("ReceiptFooterDiffs")

package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ReceiptMessageDisplayItem, obj2: ReceiptMessageDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.message == obj2.message
}

fun areContentsSame(obj1: ReceiptMessageDisplayItem, obj2: ReceiptMessageDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.message == obj2.message
}
