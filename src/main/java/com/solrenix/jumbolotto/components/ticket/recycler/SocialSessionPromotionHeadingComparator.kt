/*
 * Supplies the identity and content checks that SocialSessionPromotionHeadingDisplayItem delegates
 * to when it is diffed against another heading.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object SocialSessionPromotionHeadingComparator {
    fun areItemsTheSame(
        oldItem: SocialSessionPromotionHeadingDisplayItem,
        newItem: SocialSessionPromotionHeadingDisplayItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Identity is groupId alone, so renaming a group or promoting it keeps the same entry.
        return oldItem.groupId == newItem.groupId
    }

    fun areContentsTheSame(
        oldItem: SocialSessionPromotionHeadingDisplayItem,
        newItem: SocialSessionPromotionHeadingDisplayItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // All five fields must match, so a change in name, description, canAvatar or isPromoted
        // reports changed contents for an unchanged groupId.
        return oldItem.groupId == newItem.groupId && oldItem.groupName == newItem.groupName && oldItem.groupDescription == newItem.groupDescription && oldItem.canAvatar == newItem.canAvatar && oldItem.isPromoted == newItem.isPromoted
    }
}
