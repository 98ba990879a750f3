/*
 * Supplies diff checks for DrawResultsJackpotItem. Items match by lotteryId. Their contents match
 * when the draw and lottery are also equal.
 */
package com.solrenix.jumbolotto.components.results.recycler

internal object ProductItemDiffs {
    @JvmStatic fun isSameItem(obj1: DrawResultsJackpotItem, obj2: DrawResultsJackpotItem): Boolean {
        return if (obj1 === obj2) {
            true
        } else {
            // A new draw for the same lottery counts as the same item, so it is refreshed rather
            // than replaced.
            obj1.lotteryId == obj2.lotteryId
        }
    }

    @JvmStatic fun contentsEqual(obj1: DrawResultsJackpotItem, obj2: DrawResultsJackpotItem): Boolean {
        return if (obj1 === obj2) {
            true
        } else {
            obj1.lotteryId == obj2.lotteryId &&
                obj1.draw == obj2.draw &&
                obj1.lottery == obj2.lottery
        }
    }
}
