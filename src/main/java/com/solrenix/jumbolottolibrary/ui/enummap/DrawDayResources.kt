package com.solrenix.jumbolottolibrary.ui.enummap

import androidx.annotation.StringRes
import com.solrenix.jumbolottolibrary.AppStrings
import com.solrenix.services.dto.DrawDayType

/**
 * The when lists every day with no else, so adding a DrawDayType fails to compile until it is
 * mapped here. The suppression covers the seven-branch when.
 */
@Suppress("CyclomaticComplexMethod")
@StringRes
fun DrawDayType.stringResourceID(): Int {
    return when (this) {
        DrawDayType.Friday -> AppStrings.drawDayFriday
        DrawDayType.Saturday -> AppStrings.drawDaySaturday
        DrawDayType.Sunday -> AppStrings.drawDaySunday
        DrawDayType.Thursday -> AppStrings.drawDayThursday
        DrawDayType.Monday -> AppStrings.drawDayMonday
        DrawDayType.Tuesday -> AppStrings.drawDayTuesday
        DrawDayType.Wednesday -> AppStrings.drawDayWednesday
    }
}

/**
 * Must cover the same days as stringResourceID so full and abbreviated labels stay paired.
 */
@Suppress("CyclomaticComplexMethod")
@StringRes
fun DrawDayType.stringAbbrevResourceID(): Int {
    return when (this) {
        DrawDayType.Friday -> AppStrings.drawDayFridayAbbrev
        DrawDayType.Saturday -> AppStrings.drawDaySaturdayAbbrev
        DrawDayType.Sunday -> AppStrings.drawDaySundayAbbrev
        DrawDayType.Thursday -> AppStrings.drawDayThursdayAbbrev
        DrawDayType.Monday -> AppStrings.drawDayMondayAbbrev
        DrawDayType.Tuesday -> AppStrings.drawDayTuesdayAbbrev
        DrawDayType.Wednesday -> AppStrings.drawDayWednesdayAbbrev
    }
}
