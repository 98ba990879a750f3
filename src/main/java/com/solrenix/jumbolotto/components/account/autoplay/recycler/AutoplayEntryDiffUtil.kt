/*
 * Compares recurring purchase method rows: identity uses the key alone, while content equality
 * also needs equal method, selected and loading values, so toggling selection or loading counts as
 * a content change.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler

object AutoplayEntryDiffUtil {
    fun areItemsTheSame(
        item1: RecurringPurchaseMethodItem,
        item2: RecurringPurchaseMethodItem
    ): Boolean {
        return item1 === item2 || item1.key == item2.key
    }

    fun areContentsTheSame(
        item1: RecurringPurchaseMethodItem,
        item2: RecurringPurchaseMethodItem
    ): Boolean {
        return item1 === item2 || (item1.key == item2.key &&
                item1.method == item2.method &&
                item1.selected == item2.selected &&
                item1.loading == item2.loading)
    }
}
