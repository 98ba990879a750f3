/*
 * Gives equality checks for SubDrawCardItem. idsEqual matches on lotteryId, while contentsEqual
 * also requires equal subDraw and lottery. So a card whose subDraw changed under the same
 * lotteryId is the same item with changed content.
 */
package com.solrenix.jumbolotto.components.results.recycler

internal object TicketItemDiffer {

    @JvmStatic fun contentsEqual(current: SubDrawCardItem, next: SubDrawCardItem): Boolean = when {
        current === next -> true
        current.lotteryId != next.lotteryId -> false
        current.subDraw != next.subDraw -> false
        current.lottery != next.lottery -> false
        else -> true
    }

    @JvmStatic fun idsEqual(first: SubDrawCardItem, second: SubDrawCardItem): Boolean = when {
        first === second -> true
        first.lotteryId != second.lotteryId -> false
        else -> true
    }
}
