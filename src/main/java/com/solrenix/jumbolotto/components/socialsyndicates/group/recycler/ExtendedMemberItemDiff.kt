/*
 * Decides, for rows of the extended member list, whether an old and a new row are the same entry
 * and whether their shown content differs. Both checks return true at once for the same instance;
 * otherwise memberId alone decides identity.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

object ExtendedMemberItemDiff {

    fun areItemsTheSame(oldItem: MemberExtendedDisplayItem, newItem: MemberExtendedDisplayItem): Boolean {
        return if (oldItem === newItem) true else {
            oldItem.memberId == newItem.memberId
        }
    }

    /**
     * Content matches only when memberId and all seven other fields are equal, so a change to any
     * one of them, such as elevation, counts as changed content.
     */
    fun areContentsTheSame(oldItem: MemberExtendedDisplayItem, newItem: MemberExtendedDisplayItem): Boolean {
        return if (oldItem === newItem) true else {
            (oldItem.memberId == newItem.memberId
                    && oldItem.joiner == newItem.joiner
                    && oldItem.syndicatePlayer == newItem.syndicatePlayer
                    && oldItem.isYou == newItem.isYou
                    && oldItem.isAdmin == newItem.isAdmin
                    && oldItem.canAvatar == newItem.canAvatar
                    && oldItem.overlapping == newItem.overlapping
                    && oldItem.elevation == newItem.elevation)
        }
    }
}
