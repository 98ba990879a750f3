/*
 * Compares promoted session card items for list diffing. Items are the same row when their ids
 * match, and have the same content only when session details, avatar flag, branding, id and
 * spacing all match; the same instance short-circuits both checks.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

internal object PromotedSessionCardDiff {
    fun areContentsTheSame(obj1: PromotedSessionCardDisplayItem, obj2: PromotedSessionCardDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }
        return obj1.sessionDetails == obj2.sessionDetails &&
                obj1.canAvatar == obj2.canAvatar &&
                obj1.branding == obj2.branding &&
                obj1.id == obj2.id &&
                obj1.spacing == obj2.spacing
    }

    fun areItemsTheSame(obj1: PromotedSessionCardDisplayItem, obj2: PromotedSessionCardDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }
        return obj1.id == obj2.id
    }
}
