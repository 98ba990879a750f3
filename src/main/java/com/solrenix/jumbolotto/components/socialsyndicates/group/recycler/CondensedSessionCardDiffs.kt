/*
 * Decides whether two condensed session card items are the same entry, by id alone, and whether
 * their contents match, by id and session equality, with a shortcut when both are the same
 * instance.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

internal object CondensedSessionCardDiffs {
    internal fun areContentsTheSame(obj1: CondensedSessionCardDisplayItem, obj2: CondensedSessionCardDisplayItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.id == obj2.id &&
                obj1.session == obj2.session
    }

    internal fun areItemsTheSame(obj1: CondensedSessionCardDisplayItem, obj2: CondensedSessionCardDisplayItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.id == obj2.id
    }
}
