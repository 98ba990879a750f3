/*
 * sameIdentity and idsEqual compare SubscriptionSectionTitleItem instances by reference, then by
 * title alone. So both return the same answer for any pair.
 */
package com.solrenix.jumbolotto.components.results.recycler

internal object LoadingItemDiffer {

    @JvmStatic fun sameIdentity(
        current: SubscriptionSectionTitleItem,
        next: SubscriptionSectionTitleItem
    ): Boolean = when {
        current === next -> true
        current.title != next.title -> false
        else -> true
    }

    @JvmStatic fun idsEqual(first: SubscriptionSectionTitleItem, second: SubscriptionSectionTitleItem): Boolean = when {
        first === second -> true
        first.title != second.title -> false
        else -> true
    }
}
