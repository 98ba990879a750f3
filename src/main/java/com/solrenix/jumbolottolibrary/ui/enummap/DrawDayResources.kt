/*
 * Maps each DrawDayType to the string resource for its full day name or its abbreviation. The
 * JvmName annotations expose these to Java as DrawDayResources.resourceId and
 * DrawDayResources.abbrevResourceId.
 */
@file:JvmName("DrawDayResources")

package com.solrenix.jumbolottolibrary.ui.enummap

import androidx.annotation.StringRes
import com.solrenix.jumbolottolibrary.R
import com.solrenix.services.dto.DrawDayType

@Suppress("CyclomaticComplexMethod")
@StringRes
@JvmName("resourceId")
fun DrawDayType.stringResourceID(): Int {
    // The when has no else branch, so it must cover every DrawDayType; adding a new constant stops
    // the build here until that constant gets a string.
    return when (this) {
        DrawDayType.Friday -> R.string.drawDayFriday
        DrawDayType.Saturday -> R.string.drawDaySaturday
        DrawDayType.Sunday -> R.string.drawDaySunday
        DrawDayType.Thursday -> R.string.drawDayThursday
        DrawDayType.Monday -> R.string.drawDayMonday
        DrawDayType.Tuesday -> R.string.drawDayTuesday
        DrawDayType.Wednesday -> R.string.drawDayWednesday
    }
}

@Suppress("CyclomaticComplexMethod")
@StringRes
@JvmName("abbrevResourceId")
fun DrawDayType.stringAbbrevResourceID(): Int {
    // Same exhaustive mapping as resourceId, but returns the Abbrev string for each day.
    return when (this) {
        DrawDayType.Friday -> R.string.drawDayFridayAbbrev
        DrawDayType.Saturday -> R.string.drawDaySaturdayAbbrev
        DrawDayType.Sunday -> R.string.drawDaySundayAbbrev
        DrawDayType.Thursday -> R.string.drawDayThursdayAbbrev
        DrawDayType.Monday -> R.string.drawDayMondayAbbrev
        DrawDayType.Tuesday -> R.string.drawDayTuesdayAbbrev
        DrawDayType.Wednesday -> R.string.drawDayWednesdayAbbrev
    }
}
