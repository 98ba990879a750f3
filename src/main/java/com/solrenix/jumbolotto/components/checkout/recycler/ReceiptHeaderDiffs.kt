/*
 * Comparisons for header rows, keyed on the order id only. Two headers with the same id, including
 * two null ids, always match in both checks.
 */
package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ReceiptHeaderDisplayItem, obj2: ReceiptHeaderDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.orderId == obj2.orderId
}

fun areContentsSame(obj1: ReceiptHeaderDisplayItem, obj2: ReceiptHeaderDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.orderId == obj2.orderId
}
