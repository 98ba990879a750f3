/*
 * Backs DrawResultOrdersItem's two equality checks. contentsEqual checks all seven fields in turn
 * and returns false at the first mismatch, and idsEqual looks only at itemId.
 */
package com.solrenix.jumbolotto.components.results.recycler

internal object DrawResultOrdersItemDiffer {

    internal fun contentsEqual(
        current: DrawResultOrdersItem,
        next: DrawResultOrdersItem
    ): Boolean = when {
        current === next -> true
        current.itemId != next.itemId -> false
        current.notLoggedIn != next.notLoggedIn -> false
        // Kotlin's != is null-safe. Two nulls match, null against a value differs, and otherwise
        // the types' own equals decides, so the same holds for orderIds and products.
        current.draw != next.draw -> false
        current.orderIds != next.orderIds -> false
        current.products != next.products -> false
        current.showUpcomingPrizePool != next.showUpcomingPrizePool -> false
        current.source != next.source -> false
        else -> true
    }

    internal fun idsEqual(
        first: DrawResultOrdersItem,
        second: DrawResultOrdersItem
    ): Boolean = when {
        first === second -> true
        first.itemId != second.itemId -> false
        else -> true
    }
}
