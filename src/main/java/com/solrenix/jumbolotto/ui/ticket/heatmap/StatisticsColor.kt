package com.solrenix.jumbolotto.ui.ticket.heatmap

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.solrenix.util.misc.ColorUtils

/**
 * Used to pass around/define the colors to use for the heatmaps and other UI elements which support statistics-like
 * display.
 *
 * @property hot The color which represents the 'hottest' color.
 * @property mid The color which is midway between [hot] and [cold].
 * @property cold The color which represents the 'coldest' color.
 */
data class StatisticsColor(val hot: Int, val mid: Int, val cold: Int) {

    /**
     * The fraction is clamped to 0..1 and each half is stretched back to 0..1. For example, 0.25
     * blends cold and mid with weight 0.5, and 0.75 blends mid and hot with weight 0.5.
     */
    fun colorAt(fraction: Float): Int {
        val validFraction = fraction.coerceAtLeast(0f).coerceAtMost(1f)
        return if (validFraction <= 0.5f) {
            ColorUtils.blend((validFraction * 2), cold, mid)
        } else {
            ColorUtils.blend((validFraction * 2) - 1, mid, hot)
        }
    }

    companion object factory {
        fun createDefault(): StatisticsColor = StatisticsColor(Color.RED, Color.BLUE, Color.GRAY)

        /**
         * Resolves the three colour resource ids to colour ints in the given context.
         */
        fun create(context: Context,
                   @ColorRes hotColorRes: Int,
                   @ColorRes midColorRes: Int,
                   @ColorRes coldColorRes: Int): StatisticsColor {
            return StatisticsColor(
                    ContextCompat.getColor(context, hotColorRes),
                    ContextCompat.getColor(context, midColorRes),
                    ContextCompat.getColor(context, coldColorRes)
            )
        }
    }

}
