/*
 * Equality checks for summary items in a list diff: the key identifies an item, and contents also
 * compare product name and offer info.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

fun areSummaryItemsTheSame(obj1: SummaryItem, obj2: SummaryItem): Boolean {
    return obj1 === obj2 || obj1.key == obj2.key
}

fun areSummaryContentsTheSame(obj1: SummaryItem, obj2: SummaryItem): Boolean {
    return obj1 === obj2
            || obj1.key == obj2.key
            && obj1.productName == obj2.productName
            && obj1.offerInfo == obj2.offerInfo
}
