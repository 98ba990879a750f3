/*
 * Compares member display items for list diffing. Identity rests on the id alone, while content
 * equality needs the id and every other field read below to match. A change in any one of those
 * fields makes the row count as changed, so it is bound again.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

@Suppress("ComplexCondition")
object MemberComparator {

    fun areIdsEqual(obj1: MemberDisplayItem, obj2: MemberDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        val memberId1 = obj1.id
        val memberId2 = obj2.id

        return memberId1 == memberId2
    }

    /**
     * Returns true at once for the same instance. Otherwise each pair below is compared with ==,
     * which calls equals on the joiner and player objects and treats two nulls as equal.
     */
    fun areContentsEqual(obj1: MemberDisplayItem, obj2: MemberDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        val memberId1 = obj1.id
        val memberId2 = obj2.id

        val joiner1 = obj1.joiner
        val joiner2 = obj2.joiner

        val syndicatePlayer1 = obj1.syndicatePlayer
        val syndicatePlayer2 = obj2.syndicatePlayer

        val isYou1 = obj1.isYou
        val isYou2 = obj2.isYou

        val isAdmin1 = obj1.isAdmin
        val isAdmin2 = obj2.isAdmin

        val canAvatar1 = obj1.canAvatar
        val canAvatar2 = obj2.canAvatar

        val displayType1 = obj1.displayType
        val displayType2 = obj2.displayType

        val overlapping1 = obj1.overlapping
        val overlapping2 = obj2.overlapping

        val avatarScale1 = obj1.z
        val avatarScale2 = obj2.z

        return memberId1 == memberId2 &&
            joiner1 == joiner2 &&
            syndicatePlayer1 == syndicatePlayer2 &&
            isYou1 == isYou2 &&
            isAdmin1 == isAdmin2 &&
            canAvatar1 == canAvatar2 &&
            displayType1 == displayType2 &&
            overlapping1 == overlapping2 &&
            avatarScale1 == avatarScale2
    }
}
