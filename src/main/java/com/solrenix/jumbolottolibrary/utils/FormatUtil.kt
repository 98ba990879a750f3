/*
 * Extension functions that let Date, LocalDate and MonetaryAmountDTO values format themselves,
 * mostly by forwarding the receiver to the matching FormatUtil method. LocalDate formatting uses
 * the two Joda formatters built once at file level. Money formatting either picks the fraction or
 * no-fraction FormatUtil variant or wraps the amount as a LocalizedText to be resolved later.
 */
package com.solrenix.jumbolottolibrary.utils

import android.content.Context
import android.text.SpannableString
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.misc.LocalizedText
import java.util.Date
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Built once and shared by every formatDateMediumNoDay call.
 */
private val mediumNoDay = DateTimeFormat.mediumDate()
/**
 * Fixed order of two-digit day, abbreviated month and four-digit year, whatever the locale's usual
 * order.
 */
private val dateFull = DateTimeFormat.forPattern("dd MMM yyyy")

fun Date.format(context: Context): String {
    return FormatUtil.formatDate(context, this)
}

fun Date.formatDateAndTimeAbbreviatedWithWeekday(context: Context): String {
    return FormatUtil.formatDateAndTimeAbbreviatedWithWeekday(context, this)
}

fun Date.formatDateAndTimeText(context: Context): String {
    return FormatUtil.formatDateAndTimeText(context, this)
}

fun Date.formatDateAndTimeTextShort(context: Context): String {
    return FormatUtil.formatDateAndTimeTextShort(context, this)
}

fun Date.formatDateForSegment(): String {
    return FormatUtil.formatDateForSegment(this)
}

fun LocalDate.formatDateFull(): String {
    return toString(dateFull)
}

fun LocalDate.formatDateMediumNoDay(): String {
    return toString(mediumNoDay)
}

fun Date.formatDateOnlyLongShortMonth(context: Context): String {
    return FormatUtil.formatDateOnlyLongShortMonth(context, this)
}

fun Date.formatDateStandard(): String {
    return FormatUtil.formatDateStandard(this)
}

fun Date.formatDayOfWeek(context: Context): String {
    return FormatUtil.formatDayOfWeek(context, this)
}

/**
 * The locale is read from ConfigManager on each call, so a changed setting applies to later calls.
 */
fun MonetaryAmountDTO.formatMonetaryValueUsingText(context: Context): SpannableString {
    return FormatUtil.formatMonetaryValueUsingText(context,
        this,
        ConfigManager.getInstance().localeSettings.defaultLocale
    )
}

/**
 * Formats nothing here; the amount and flag are kept in a ResolvableMonetaryAmount returned as a
 * LocalizedText.
 */
fun MonetaryAmountDTO.resolvable(noFraction: Boolean = false): LocalizedText {
    return ResolvableMonetaryAmount(this, noFraction)
}

fun MonetaryAmountDTO.resolvableNoFraction() = resolvable(noFraction = true)

/**
 * The flag is the inverse of resolvable's noFraction, so a bare format() keeps the fractional
 * part.
 */
fun MonetaryAmountDTO.format(fraction: Boolean = true): SpannableString {
    return if (fraction) {
        FormatUtil.formatMonetaryValue(this)
    } else {
        FormatUtil.formatMonetaryValueNoFraction(this)
    }
}
