/*
 * Supplies diff checks for DrawResultsRaffleItem. Items match by lotteryId. Their contents match
 * when the draw, lottery and spacing are also equal.
 */
package com.solrenix.jumbolotto.components.results.recycler

internal object OrderItemDiffs {
    @JvmStatic fun isSameItem(
        obj1: DrawResultsRaffleItem,
        obj2: DrawResultsRaffleItem
    ): Boolean {
        return if (obj1 === obj2) {
            true
        } else {
            // Identity depends only on lotteryId, so a new draw for the same lottery updates the
            // row in place.
            obj1.lotteryId == obj2.lotteryId
        }
    }

    @JvmStatic fun contentsEqual(obj1: DrawResultsRaffleItem, obj2: DrawResultsRaffleItem): Boolean {
        return if (obj1 === obj2) {
            true
        } else {
            // spacing is included, so a change in spacing alone redraws the row.
            obj1.lotteryId == obj2.lotteryId &&
                obj1.draw == obj2.draw &&
                obj1.lottery == obj2.lottery &&
                obj1.spacing == obj2.spacing
        }
    }
}
