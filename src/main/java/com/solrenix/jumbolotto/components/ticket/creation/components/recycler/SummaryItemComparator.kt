package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

/**
 * Title is the row identity, so rows with equal titles are matched even when their subtitle or
 * value changed.
 */
fun areSummaryItemsTheSame(obj1: SummaryItem, obj2: SummaryItem): Boolean {
    return obj1 === obj2 || obj1.title == obj2.title
}

fun areSummaryContentsTheSame(obj1: SummaryItem, obj2: SummaryItem): Boolean {
    return obj1 === obj2
            || obj1.title == obj2.title
            && obj1.subtitle == obj2.subtitle
            && obj1.value == obj2.value
}
