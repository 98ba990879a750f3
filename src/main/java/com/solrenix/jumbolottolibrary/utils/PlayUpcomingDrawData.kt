/*
 * Builds analytics parameters from a lottery id and draw number, adding each key only when its
 * value is non-null.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.DRAW_NUMBER
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.LOTTERY_ID

class PlayUpcomingDrawData(
    lotteryId: String?,
    drawNumber: String?
) : HashMap<String, String?>() {
    init {
        lotteryId?.let { put(LOTTERY_ID.toString(), it) }
        drawNumber?.let { put(DRAW_NUMBER.toString(), it) }
    }
}
