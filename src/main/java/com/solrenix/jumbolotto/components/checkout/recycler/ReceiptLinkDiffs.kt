/*
 * Comparisons for share rows. Rows are matched by id and count as unchanged only when the attached
 * order also compares equal.
 */
@file:JvmName("ReceiptLinkDiffs")

package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ReceiptShareDisplayItem, obj2: ReceiptShareDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}

fun areContentsSame(obj1: ReceiptShareDisplayItem, obj2: ReceiptShareDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id &&
            obj1.order == obj2.order
}
