/*
 * Gives equality checks for RaffleDrawPrizeDetailItem. idsEqual matches on lotteryId alone, while
 * contentsEqual also requires equal division and spacing. So two items with one lotteryId but
 * different division are the same item with changed content.
 */
package com.solrenix.jumbolotto.components.results.recycler

/**
 * Compares items by id and by content.
 */
internal object DrawResultItemDiffer {

    @JvmStatic fun contentsEqual(current: RaffleDrawPrizeDetailItem, next: RaffleDrawPrizeDetailItem): Boolean = when {
        // A shared reference returns true before any field is read.
        current === next -> true
        current.lotteryId != next.lotteryId -> false
        current.division != next.division -> false
        current.spacing != next.spacing -> false
        else -> true
    }

    @JvmStatic fun idsEqual(first: RaffleDrawPrizeDetailItem, second: RaffleDrawPrizeDetailItem): Boolean = when {
        first === second -> true
        first.lotteryId != second.lotteryId -> false
        else -> true
    }
}
