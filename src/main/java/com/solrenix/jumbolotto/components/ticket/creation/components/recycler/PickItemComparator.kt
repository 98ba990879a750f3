/*
 * Equality checks for quick-pick display items in a list diff: two items count as the same item
 * when their quantities match, and their contents match only when every shown field matches.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

fun areQuickPickItemsTheSame(obj1: QuickPickDisplayItem, obj2: QuickPickDisplayItem): Boolean {
    return obj1 === obj2 || obj1.quantity == obj2.quantity
}

fun areQuickPickContentsTheSame(obj1: QuickPickDisplayItem, obj2: QuickPickDisplayItem): Boolean {
    // Because && binds tighter than ||, this reads as identity or all seven fields equal.
    return obj1 === obj2
            || obj1.cardImage == obj2.cardImage
            && obj1.descriptionResource == obj2.descriptionResource
            && obj1.gameName == obj2.gameName
            && obj1.request == obj2.request
            && obj1.quantity == obj2.quantity
            && obj1.amount == obj2.amount
            && obj1.analyticsData == obj2.analyticsData
}
