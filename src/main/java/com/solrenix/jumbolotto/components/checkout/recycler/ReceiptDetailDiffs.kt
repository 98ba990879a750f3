/*
 * Comparisons for promotion rows in a list diff. Rows count as the same row when their ids match,
 * and as unchanged only when the promotion also compares equal.
 */
@file:JvmName("ReceiptDetailDiffs")

package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ReceiptPromotionDisplayItem, obj2: ReceiptPromotionDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}

fun areContentsSame(obj1: ReceiptPromotionDisplayItem, obj2: ReceiptPromotionDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id &&
            obj1.promotion == obj2.promotion
}
