/*
 * Decides whether two invite display items are the same entry and whether they look the same, for
 * InviteMemberDisplayItem's diff checks. Identity rests on the id alone, while content also needs
 * the tooltip flag to match.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

object InviteMemberComparator {

    fun areIdsEqual(obj1: InviteMemberDisplayItem, obj2: InviteMemberDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        val memberId1 = obj1.mId
        val memberId2 = obj2.mId

        return memberId1 == memberId2
    }

    fun areContentsEqual(obj1: InviteMemberDisplayItem, obj2: InviteMemberDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        val memberId1 = obj1.mId
        val memberId2 = obj2.mId

        val showTooltip1 = obj1.mShowInviteTooltip
        val showTooltip2 = obj2.mShowInviteTooltip

        return memberId1 == memberId2 &&
            showTooltip1 == showTooltip2
    }
}
