/*
 * Compares group session card items for list diffing: the same item means an equal id, and the
 * same content means all seven compared fields are equal, id among them, so matching content
 * always implies the same item.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

internal object GroupSessionCardDiffs {
    internal fun areContentsTheSame(item1: GroupSessionCardDisplayItem, item2: GroupSessionCardDisplayItem): Boolean {
        if (item1 === item2) return true
        return item1.group == item2.group &&
                item1.sessionDetails == item2.sessionDetails &&
                item1.customerId == item2.customerId &&
                item1.canAvatar == item2.canAvatar &&
                item1.isAdding == item2.isAdding &&
                item1.branding == item2.branding &&
                item1.id == item2.id
    }

    internal fun areItemsTheSame(item1: GroupSessionCardDisplayItem, item2: GroupSessionCardDisplayItem): Boolean {
        if (item1 === item2) return true
        return item1.id == item2.id
    }
}
