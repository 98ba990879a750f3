/*
 * Comparisons for order rows. Rows are matched by id and count as unchanged only when the order,
 * the message list and the id all compare equal; two null message lists count as equal.
 */
package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ReceiptOrderDisplayItem, obj2: ReceiptOrderDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}

fun areContentsSame(obj1: ReceiptOrderDisplayItem, obj2: ReceiptOrderDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.order == obj2.order &&
            obj1.messages == obj2.messages &&
            obj1.id == obj2.id
}
