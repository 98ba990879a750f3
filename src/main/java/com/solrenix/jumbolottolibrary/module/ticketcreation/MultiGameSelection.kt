package com.solrenix.jumbolottolibrary.module.ticketcreation

import android.content.res.Resources
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.utils.FormatUtil

data class MultiGameSelection(
    val selected: List<Int>,
    val outOfRange: List<OutOfRange>,
    /**
     * Number of numbers that can be selected for a MultiGame (lowest common denominator)
     */
    val picksAvailable: Int,
    /**
     * Number of number slots remaining
     */
    val picksRemaining: Int,
    /**
     * Maximum numbers that can be picked for single game
     */
    val maxPicks: Int
) {

    /**
     * Lottery names with out-of-range picks, each listed once even when several entries share it.
     */
    fun uniqueOutOfRangeNames() = outOfRange.distinctBy { it.name }.map { it.name }

    /**
     * One warning per entry listing its numbers, then all warnings joined into one phrase.
     */
    fun getNumberEntryWarning(resources: Resources): String = outOfRange.map { out ->
        resources.getString(
            R.string.outOfRangeWarning, FormatUtil.oxford(resources, out.numbers.map { "$it" }), out.name
        )
    }.let { oxford -> FormatUtil.oxford(resources, oxford) }

}
