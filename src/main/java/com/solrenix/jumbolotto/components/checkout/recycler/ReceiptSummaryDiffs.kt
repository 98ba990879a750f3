/*
 * Comparisons for feedback rows. Both checks need the id and the feedback source to match, so a
 * row with the same id from another source is treated as a new row.
 */
@file:JvmName("ReceiptSummaryDiffs")

package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: FeedbackDisplayItem, obj2: FeedbackDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id &&
            obj1.feedbackSource == obj2.feedbackSource
}

fun areContentsSame(obj1: FeedbackDisplayItem, obj2: FeedbackDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id &&
            obj1.feedbackSource == obj2.feedbackSource
}
