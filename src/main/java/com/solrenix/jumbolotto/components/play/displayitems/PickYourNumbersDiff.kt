/*
 * Diff rules for the pick-your-numbers card: both content and item sameness hold exactly when the
 * references or the ids match.
 */
package com.solrenix.jumbolotto.components.play.displayitems

fun areContentsTheSame(
    obj1: PickYourNumbersDisplayItem,
    obj2: PickYourNumbersDisplayItem
): Boolean {
    return obj1 === obj2 || obj1.id == obj2.id
}

fun areItemsTheSame(
    obj1: PickYourNumbersDisplayItem,
    obj2: PickYourNumbersDisplayItem
): Boolean {
    return obj1 === obj2 || obj1.id == obj2.id
}
