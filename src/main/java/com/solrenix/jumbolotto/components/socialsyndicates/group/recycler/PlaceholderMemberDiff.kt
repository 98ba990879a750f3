/*
 * Decides identity and content for placeholder rows. Both checks come down to comparing id, since
 * a placeholder carries no other data.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

object PlaceholderMemberDiff {

    fun areItemsTheSame(oldItem: PlaceholderMemberDisplayItem, newItem: PlaceholderMemberDisplayItem): Boolean {
        return if (oldItem === newItem) true else {
            oldItem.id == newItem.id
        }
    }

    fun areContentsTheSame(oldItem: PlaceholderMemberDisplayItem, newItem: PlaceholderMemberDisplayItem): Boolean {
        return if (oldItem === newItem) true else {
            oldItem.id == newItem.id
        }
    }
}
