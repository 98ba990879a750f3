/*
 * Decides, for member-list cards, whether an old and a new item are the same card and whether
 * anything shown on it changed. Both checks return true for the same instance; otherwise id alone
 * decides identity.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

object MemberListItemDiff {

    fun areItemsTheSame(oldItem: MemberListDisplayItem, newItem: MemberListDisplayItem): Boolean {
        return if (oldItem === newItem) true else {
            oldItem.id == newItem.id
        }
    }

    /**
     * Content matches only when id and every other listed field are equal, so a change in price,
     * invite options, placeholder count or either member list counts as changed content.
     */
    fun areContentsTheSame(oldItem: MemberListDisplayItem, newItem: MemberListDisplayItem): Boolean {
        return if (oldItem === newItem) true else {
            (oldItem.id == newItem.id
                    && oldItem.members == newItem.members
                    && oldItem.admins == newItem.admins
                    && oldItem.isAdmin == newItem.isAdmin
                    && oldItem.couldMoreJoin == newItem.couldMoreJoin
                    && oldItem.customerId == newItem.customerId
                    && oldItem.numberPlaceHolders == newItem.numberPlaceHolders
                    && oldItem.canAvatar == newItem.canAvatar
                    && oldItem.pricePerShare == newItem.pricePerShare
                    && oldItem.inviteOptions == newItem.inviteOptions)
        }
    }
}
