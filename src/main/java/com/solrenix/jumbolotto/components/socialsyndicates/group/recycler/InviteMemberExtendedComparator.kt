/*
 * Compares extended invite display items for diffing by their id alone.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

object InviteMemberExtendedComparator {

    fun areIdsEqual(obj1: InviteMemberExtendedDisplayItem, obj2: InviteMemberExtendedDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        val memberId1 = obj1.id
        val memberId2 = obj2.id

        return memberId1 == memberId2
    }

    /**
     * This checks the same id as areIdsEqual, so two items with equal ids always count as having
     * the same content.
     */
    fun areContentsEqual(obj1: InviteMemberExtendedDisplayItem, obj2: InviteMemberExtendedDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        val memberId1 = obj1.id
        val memberId2 = obj2.id

        return memberId1 == memberId2
    }
}
