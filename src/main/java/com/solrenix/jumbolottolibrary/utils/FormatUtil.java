/*
 * Turns dates, durations, money amounts and lists into display text. Most date helpers build an
 * English SimpleDateFormat from a pattern string resource or use the device's date and time
 * formats. The relative-date methods pick a phrase by asking TimeDiffUtil about the date in a
 * fixed order. Most money helpers funnel into one formatMonetaryValue method, which temporarily
 * swaps the JVM default locale, formats with DecimalFormat and then marks the currency symbol or
 * fraction with size and superscript spans. List joining drops empty items and then appends each
 * remaining item with a localized separator by recursion; apart from the temporary locale swap, no
 * state is kept between calls and every formatter is created per call.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.time.TimeDiffUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtil {
    // Replaces the "*" placeholder with the ordinal suffix for the day of the month.
    private static String addDateSuffix(Resources res, Date date, String strDate) {
        // Only text containing '*' needs a suffix. The day is formatted on its own with pattern d,
        // giving 1 to 31, and that number minus one indexes the day_suffixes array, so the array
        // needs at least 31 entries. For the 22nd, the entry at index 21 replaces every '*' in the
        // text.
        if (strDate.contains("*")) {
            SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.ENGLISH);
            int day = Integer.parseInt(sdf.format(date));
            return strDate.replace("*", res.getStringArray(R.array.day_suffixes)[day - 1]);
        }
        return strDate;
    }
    /**
     * Chooses how formatMonetaryValue styles the currency symbol or the fraction: NORMAL adds no
     * spans, any other value shrinks that part to 60% size, and SUPERSCRIPT also raises it.
     */
    public enum TextScript {
        NORMAL,
        SUPERSCRIPT;
    }

    /**
     * The last digit picks st, nd or rd, but the % 100 test sends 11, 12, 13 and any number ending
     * in them to th: 21 gives 21st, 112 gives 112th, 113 gives 113th. Negative input keeps its
     * sign under %, so -1 falls through to -1th.
     */
    public static String englishOrdinal(int i) {
        if (i % 10 == 1 && i % 100 != 11) {
            return i + "st";
        } else if (i % 10 == 2 && i % 100 != 12) {
            return i + "nd";
        } else if (i % 10 == 3 && i % 100 != 13) {
            return i + "rd";
        } else {
            return i + "th";
        }
    }

    /**
     * Only the d and M letters are formatted; '*' is not a pattern letter and is copied as is, so
     * the year is always masked, e.g. 05 Mar ****.
     */
    public static String formatBirthdayRedacted(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM ****", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    /**
     * Uses the device's short date format, so the order of day, month and year follows the user's
     * settings rather than a resource pattern.
     */
    public static String formatDate(Context context, Date date) {
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        return dateFormat.format(date);
    }

    /**
     * Joins the device date and time formats, which follow the user's 12- or 24-hour choice, with
     * a newline for two-line layouts or else a single space.
     */
    public static String formatDateAndTime(Context context, Date date, boolean includeNewLine) {
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        String dateString = dateFormat.format(date);
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        String timeString = timeFormat.format(date);
        return dateString
                + (includeNewLine ? "\n" : " ")
                + timeString;
    }

    /**
     * The pattern comes from a string resource and is applied in English; any '*' it contains is
     * then swapped for the day's ordinal suffix.
     */
    public static String formatDateAndTimeAbbreviatedWithWeekday(Context context, Date date) {
        String str = new SimpleDateFormat(context.getString(R.string.format_date_time_abbreviated_weekday), Locale.ENGLISH)
                .format(date);
        return addDateSuffix(context.getResources(), date, str);
    }

    /**
     * Same steps as the method above, but with the short weekday pattern resource.
     */
    public static String formatDateAndTimeAbbreviatedWithWeekdayShort(Context context, Date date) {
        String str = new SimpleDateFormat(context.getString(R.string.format_date_time_abbreviated_weekday_short), Locale.ENGLISH)
                .format(date);
        return addDateSuffix(context.getResources(), date, str);
    }

    /**
     * Tests are made in order and the first match wins, so a date that passes isTomorrow never
     * reaches the later checks. The six-day window is measured from a new Date taken at call time,
     * and a null date returns null rather than throwing.
     */
    public static String formatDateAndTimeText(Context context, Date date) {
        if (date == null) {
            return null;
        }
        if (TimeDiffUtil.isTomorrow(date)) {
            return context.getString(R.string.tomorrow_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isAfterTodayCutoff(date)) {
            return context.getString(R.string.after_cutoff_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isToday(date)) {
            return context.getString(R.string.today_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isFuture(date) && TimeDiffUtil.getDifference(new Date(), date, TimeDiffUtil.TimeDiffUnit.DAY) <= 6) {
            return context.getString(R.string.upcoming_day_of_week, formatDayOfWeek(context, date));
        } else if (TimeDiffUtil.isPast(date)) {
            return formatDateMedium(context, date);
        } else {
            return formatDateAndTimeAbbreviatedWithWeekday(context, date);
        }
    }

    /**
     * Follows the same order of checks as formatDateAndTimeText and differs only in using the
     * short weekday name and the short abbreviated fallback.
     */
    public static String formatDateAndTimeTextShort(Context context, Date date) {
        if (date == null) {
            return null;
        }
        if (TimeDiffUtil.isTomorrow(date)) {
            return context.getString(R.string.tomorrow_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isAfterTodayCutoff(date)) {
            return context.getString(R.string.after_cutoff_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isToday(date)) {
            return context.getString(R.string.today_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isFuture(date) && TimeDiffUtil.getDifference(new Date(), date, TimeDiffUtil.TimeDiffUnit.DAY) <= 6) {
            return context.getString(R.string.upcoming_day_of_week, formatDayOfWeekShort(context, date));
        } else if (TimeDiffUtil.isPast(date)) {
            return formatDateMedium(context, date);
        } else {
            return formatDateAndTimeAbbreviatedWithWeekdayShort(context, date);
        }
    }


    /**
     * Gives the same relative phrases as the two-argument form but has no isPast branch: any date
     * not matched above returns the caller's prepared text unchanged.
     */
    public static String formatDateAndTimeText(Context context, Date date, String defaultDateTimeFormat) {
        if (date == null) {
            return null;
        }
        if (TimeDiffUtil.isTomorrow(date)) {
            return context.getString(R.string.tomorrow_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isAfterTodayCutoff(date)) {
            return context.getString(R.string.after_cutoff_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isToday(date)) {
            return context.getString(R.string.today_at_time, formatTime24Hour(context, date));
        } else if (TimeDiffUtil.isFuture(date) && TimeDiffUtil.getDifference(new Date(), date, TimeDiffUtil.TimeDiffUnit.DAY) <= 6) {
            return context.getString(R.string.upcoming_day_of_week, formatDayOfWeek(context, date));
        } else {
            return defaultDateTimeFormat;
        }
    }

    /**
     * Gives day-level phrases without a time. The upcoming weekday is upper-cased with Locale.US,
     * so the case mapping does not depend on the device locale.
     */
    public static String formatDateAndTimeUpcomingDay(Context context, Date date) {
        if (date == null) {
            return null;
        }
        if (TimeDiffUtil.isTomorrow(date)) {
            return context.getString(R.string.tomorrow_upcoming);
        } else if (TimeDiffUtil.isAfterTodayCutoff(date)) {
            return context.getString(R.string.after_cutoff_upcoming);
        } else if (TimeDiffUtil.isToday(date)) {
            return context.getString(R.string.today_upcoming);
        } else if (TimeDiffUtil.isFuture(date) && TimeDiffUtil.getDifference(new Date(), date, TimeDiffUtil.TimeDiffUnit.DAY) <= 6) {
            return context.getString(R.string.upcoming_day_of_week_short, formatDayOfWeekShort(context, date).toUpperCase(Locale.US));
        } else if (TimeDiffUtil.isPast(date)) {
            return formatDateMedium(context, date);
        } else {
            return formatDate(context, date);
        }
    }

    /**
     * As in the other pattern-resource helpers, the pattern is applied in English, so month and
     * weekday names do not follow the device language.
     */
    public static String formatDateCondensed(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_condensed);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDateCondensedWithYear(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_condensed_with_year);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDateForSegment(Date date) {
        // 'Z' is quoted, so it is printed as a literal letter rather than taken from a zone. The
        // fields are formatted in UTC so that they match the literal 'Z'.
        String defaultDate = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    public static String formatDateLong(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_long);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * The suffixed full-day text is always built first and passed as the fallback, so it is
     * returned only when none of the relative phrases of formatDateAndTimeText apply.
     */
    public static String formatDateLongFullDay(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_long_full_day);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return formatDateAndTimeText(context, date, addDateSuffix(context.getResources(), date, sdf.format(date)));
    }

    public static String formatDateMedium(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_medium);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Uses the same pattern resource as formatDateMediumMultiline, but here '*' is replaced by the
     * ordinal suffix.
     */
    public static String formatDateMediumDayMonth(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_medium_day_month);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return addDateSuffix(context.getResources(), date, sdf.format(date));
    }

    /**
     * Reads the same pattern as formatDateMediumDayMonth but skips the suffix step, so any '*' in
     * the pattern is printed literally.
     */
    public static String formatDateMediumMultiline(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_medium_day_month);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Reads format_date_only_long, the same resource as formatDateOnlyLong, so both methods return
     * identical text.
     */
    public static String formatDateMediumNoDay(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_only_long);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDateOnlyLong(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_only_long);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDateOnlyLongShortMonth(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_only_long_short_month);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDateOnlyMedium(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_only_medium);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDateShortMedium(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_short_medium);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDateShortMediumAlt2(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_date_short_medium_alt2);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Uses a fixed year-month-day pattern in the device's default time zone, unlike
     * formatDateForSegment, which formats in UTC.
     */
    public static String formatDateStandard(Date date) {
        String defaultDate = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDate, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Puts the full English weekday name and one space before the device's short date format.
     */
    public static String formatDateWithFullWeekday(Context context, Date date) {
        java.text.DateFormat outputFormat = android.text.format.DateFormat.getDateFormat(context);
        String dateString = outputFormat.format(date);
        SimpleDateFormat fullDayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return fullDayFormat.format(date) + ' ' + dateString;
    }

    public static String formatDayOfWeek(Context context, Date date) {
        String defaultDate = context.getString(R.string.format_day_of_week);
        return new SimpleDateFormat(defaultDate, Locale.ENGLISH)
                .format(date);
    }

    public static String formatDayOfWeekShort(Context context, Date date) {
        String defaultDay = context.getString(R.string.format_day_of_week_short);
        return new SimpleDateFormat(defaultDay, Locale.ENGLISH).format(date);
    }

    /**
     * Whole values print without a decimal point: 3.0 gives 3, while 3.5 goes through %s and
     * Double.toString and gives 3.5. Values beyond the long range saturate in the cast, e.g. 1e20
     * becomes Long.MAX_VALUE, which no longer equals the input, so it prints as 1.0E20.
     */
    public static String formatDouble(double number) {
        long intPart = (long) number;
        if (number == (double) intPart) {
            return String.format(Locale.US, "%d", intPart);
        } else {
            return String.format("%s", number);
        }
    }

    /**
     * Splits the total with integer division and remainder, e.g. 135 gives 2 hours and 15 minutes,
     * each formatted through its plural resource and joined by a space. When the remainder is zero
     * only the hours are shown; a value under 60 still includes an hours part with a count of 0.
     */
    public static CharSequence formatHoursMinutes(Context context, int minutes) {
        int intHours = minutes / 60;
        int intMinutes = minutes % 60;
        if (intMinutes == 0) {
            return context.getResources().getQuantityString(R.plurals.hours, intHours, intHours);
        } else {
            String minutesFormat = context.getResources().getQuantityString(R.plurals.minutes, intMinutes, intMinutes);
            String hoursFormat = context.getResources().getQuantityString(R.plurals.hours, intHours, intHours);
            return String.format(Locale.US, "%1$s %2$s", hoursFormat, minutesFormat);
        }
    }

    /**
     * Formats in the configured default locale from ConfigManager, not the device locale.
     */
    public static SpannableString formatMonetaryValue(MonetaryAmountDTO monetaryValue) {
        return formatMonetaryValue(monetaryValue, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
    }

    public static SpannableString formatMonetaryValue(MonetaryAmountDTO monetaryValue, Locale locale) {
        return formatMonetaryValue(monetaryValue, false, false, false, TextScript.NORMAL, TextScript.NORMAL, locale);
    }

    /**
     * isProfitAmount adds the + prefix to positive amounts; no spans are applied.
     */
    public static SpannableString formatMonetaryValue(MonetaryAmountDTO monetaryValue, Locale locale, boolean isProfitAmount) {
        return formatMonetaryValue(monetaryValue, false, isProfitAmount, false, TextScript.NORMAL, TextScript.NORMAL, locale);
    }

    /**
     * A null value returns null. A null locale leaves the JVM default untouched and formats with
     * it.
     */
    public static SpannableString formatMonetaryValue(MonetaryAmountDTO monetaryValue, boolean ignoreCurrencyForFormat, boolean isProfitAmount, boolean noFraction, TextScript fractionScript, TextScript currencySymbolScript, Locale locale) {
        if (monetaryValue != null) {
            // The default locale is switched temporarily while formatting and restored afterwards.
            Locale originalLocale = Locale.getDefault();
            Locale formatLocale = Locale.getDefault();
            if (locale != null) {
                Locale.setDefault(locale);
                formatLocale = locale;
            }

            DecimalFormat decimalFormat;

            // Plain-number mode has no currency symbol and no grouping, and allows up to the
            // currency's default fraction digits with trailing zeros dropped, so 1234.50 in a
            // two-digit currency prints as 1234.5.
            if (ignoreCurrencyForFormat) {
                decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(formatLocale);
                decimalFormat.setGroupingUsed(false);
                decimalFormat.setMinimumFractionDigits(0);
                decimalFormat.setMaximumFractionDigits(noFraction ? 0 : monetaryValue.getCurrency().getDefaultFractionDigits());
            } else {
                // Currency mode fixes both the minimum and maximum fraction digits, so in en-US
                // 1234.5 dollars prints as $1,234.50, or as $1,235 when noFraction is set.
                decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance(formatLocale);
                decimalFormat.setCurrency(monetaryValue.getCurrency());
                // Only the positive prefix changes, so profits read e.g. +$5.00, while negative
                // amounts keep the locale's own negative prefix.
                if (isProfitAmount) {
                    decimalFormat.setPositivePrefix("+" + decimalFormat.getPositivePrefix());
                }
                decimalFormat.setMinimumFractionDigits(noFraction ? 0 : monetaryValue.getCurrency().getDefaultFractionDigits());
                decimalFormat.setMaximumFractionDigits(noFraction ? 0 : monetaryValue.getCurrency().getDefaultFractionDigits());
            }

            // Uses HALF_UP instead of DecimalFormat's default HALF_EVEN, so 2.5 rounds to 3 when
            // no fraction is shown and 0.125 rounds to 0.13 with two digits.
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            String valueString = decimalFormat.format(monetaryValue.getAmount());
            SpannableString result = new SpannableString(valueString);

            // Fraction styling applies only in currency mode with a fraction shown. Nothing is
            // marked when the text contains no monetary decimal separator.
            if (!ignoreCurrencyForFormat && fractionScript != TextScript.NORMAL && !noFraction) {
                char fractionDelimiter = decimalFormat.getDecimalFormatSymbols().getMonetaryDecimalSeparator();
                int fractionIndex = valueString.indexOf(fractionDelimiter);
                if (fractionIndex >= 0) {
                    int start = fractionIndex;
                    int oneDecimalIndex = 1;
                    // The span runs from the separator over 1 plus the currency's default digit
                    // count: for $12.34 the separator is at index 3, so the span covers indexes 3
                    // to 5, the text .34.
                    int decimalTwoIndex = oneDecimalIndex + monetaryValue.getCurrency().getDefaultFractionDigits();

                    result.setSpan(new RelativeSizeSpan(0.6f), start, start + decimalTwoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (fractionScript == TextScript.SUPERSCRIPT) {
                        result.setSpan(new SuperscriptSpan(), start, start + decimalTwoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The symbol is found by its first occurrence, which works whether the locale puts it
            // before or after the number; if it is not found, no span is added.
            if (!ignoreCurrencyForFormat && currencySymbolScript != TextScript.NORMAL) {
                String currencySymbol = decimalFormat.getDecimalFormatSymbols().getCurrencySymbol();
                int currencyIndex = valueString.indexOf(currencySymbol);

                if (currencyIndex >= 0) {
                    int start = currencyIndex;
                    result.setSpan(new RelativeSizeSpan(0.6f), start, start + currencySymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (currencySymbolScript == TextScript.SUPERSCRIPT) {
                        result.setSpan(new SuperscriptSpan(), start, start + currencySymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The default is restored only when it was changed above.
            if (locale != null) {
                Locale.setDefault(originalLocale);
            }

            return result;
        } else {
            return null;
        }
    }

    public static SpannableString formatMonetaryValueNoFraction(MonetaryAmountDTO amount) {
        return formatMonetaryValueNoFraction(amount, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
    }

    /**
     * The fraction is dropped only for a whole amount. The remainder by one is compared with
     * compareTo, which ignores scale, so 5.00 prints as $5 while 5.50 keeps $5.50. getAmount is
     * called before formatMonetaryValue's null check, so the value must be non-null.
     */
    public static SpannableString formatMonetaryValueNoFraction(MonetaryAmountDTO monetaryValue, Locale locale) {
        boolean hasNoFraction = monetaryValue.getAmount().remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0;
        return formatMonetaryValue(monetaryValue, false, false, hasNoFraction, TextScript.NORMAL, TextScript.NORMAL, locale);
    }

    /**
     * Tiers are tested from billions down and the first match wins. The scaled amount from
     * MonetaryAmountUtils is formatted to whole units with HALF_UP and placed into that tier's
     * string resource. Amounts below every tier are also formatted with no fraction, so 12.50
     * rounds to 13.
     */
    public static SpannableString formatMonetaryValueUsingText(final Context context, MonetaryAmountDTO amount, final Locale locale) {
        if (MonetaryAmountUtils.isBillionOrUp(amount)) {
            return new SpannableString(context.getString(R.string.amount_billions,
                    formatMonetaryValue(MonetaryAmountUtils.getBillionValue(amount), false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale)));
        } else if (MonetaryAmountUtils.isMillionOrUp(amount)) {
            return new SpannableString(context.getString(R.string.amount_millions,
                    formatMonetaryValue(MonetaryAmountUtils.getMillionValue(amount), false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale)));
        } else if (MonetaryAmountUtils.isHundredThousandOrUp(amount)) {
            return new SpannableString(context.getString(R.string.amount_thousands,
                    formatMonetaryValue(MonetaryAmountUtils.getThousandValue(amount), false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale)));
        } else {
            return formatMonetaryValue(amount, false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale);
        }
    }

    /**
     * Keeps the tier order of formatMonetaryValueUsingText but uses short templates. superscript
     * selects the superscript variant of each template, and includeTenThousand lets the thousands
     * tier also take amounts that pass isTenThousandOrUp.
     */
    public static SpannableString formatMonetaryValueUsingTextShort(final Context context, MonetaryAmountDTO amount, final Locale locale, boolean superscript, boolean includeTenThousand) {
        if (MonetaryAmountUtils.isBillionOrUp(amount)) {
            return new SpannableString(context.getString(superscript ? R.string.amount_billions_short_superscript : R.string.amount_billions_short,
                    formatMonetaryValue(MonetaryAmountUtils.getBillionValue(amount), false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale)));
        } else if (MonetaryAmountUtils.isMillionOrUp(amount)) {
            return new SpannableString(context.getString(superscript ? R.string.amount_millions_short_superscript : R.string.amount_millions_short,
                    formatMonetaryValue(MonetaryAmountUtils.getMillionValue(amount), false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale)));
        } else if (MonetaryAmountUtils.isHundredThousandOrUp(amount) || (includeTenThousand && MonetaryAmountUtils.isTenThousandOrUp(amount))) {
            return new SpannableString(context.getString(superscript ? R.string.amount_thousands_short_superscript : R.string.amount_thousands_short,
                    formatMonetaryValue(MonetaryAmountUtils.getThousandValue(amount), false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale)));
        } else {
            return formatMonetaryValue(amount, false, false, true, TextScript.NORMAL, TextScript.NORMAL, locale);
        }
    }

    /**
     * Parses with the configured locale's number format, which reads from the start and stops at
     * the first character it cannot use, so in English 1,234.5xyz gives 1234.5. Text with no
     * leading number throws ParseException. The value passes through double before
     * BigDecimal.valueOf and is then formatted with fraction digits.
     */
    public static CharSequence formatMoney(String string) throws ParseException {
        double monetaryValue = NumberFormat
                .getInstance(ConfigManager.getInstance().getLocaleSettings().getDefaultLocale())
                .parse(string).doubleValue();
        return formatMoney(BigDecimal.valueOf(monetaryValue), false);
    }

    /**
     * The same NORMAL script is used for the fraction and the symbol, so the result carries no
     * spans.
     */
    public static SpannableString formatMoney(BigDecimal amount, boolean noFraction) {
        MonetaryAmountDTO monetaryValue = MonetaryAmountDTO.fromBigDecimal(amount);
        TextScript script = TextScript.NORMAL;
        return formatMonetaryValue(monetaryValue, false, false, noFraction, script, script,
                ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
    }

    public static MonetaryComponents formatMoneyComponents(MonetaryAmountDTO monetaryValue) {
        return formatMoneyComponents(monetaryValue, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
    }

    /**
     * Formats to whole units and then splits the digits at the first grouping separator: in en-US,
     * $1,234,567 gives prefix $, leading part 1 and trailing part 234,567, while $999 leaves the
     * trailing part empty. Like formatMonetaryValue, it swaps the default locale when one is
     * given; the value must be non-null.
     */
    public static MonetaryComponents formatMoneyComponents(MonetaryAmountDTO monetaryValue, Locale locale) {
        Locale originalLocale = Locale.getDefault();
        Locale formatLocale = Locale.getDefault();
        if (locale != null) {
            Locale.setDefault(locale);
            formatLocale = locale;
        }
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(formatLocale);
        decimalFormat.setMinimumFractionDigits(0);
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimalFormat.setCurrency(monetaryValue.getCurrency());
        char groupingSeparator = decimalFormat.getDecimalFormatSymbols().getGroupingSeparator();
        String currencySymbol = decimalFormat.getDecimalFormatSymbols().getCurrencySymbol();
        String valueString = decimalFormat.format(monetaryValue.getAmount());
        String trailingPart = "";
        String currencySuffix;
        String currencyPrefix;
        // The symbol counts as a suffix only when it ends the text.
        if (valueString.endsWith(currencySymbol)) {
            currencySuffix = currencySymbol;
            currencyPrefix = "";
        } else {
            currencyPrefix = currencySymbol;
            currencySuffix = "";
        }
        // Every occurrence of the symbol is removed before the split, and the final trim drops
        // spaces that separated a symbol from the number.
        String leadingPart = valueString.replace(currencySymbol, "");
        int separatorIndex = leadingPart.indexOf(groupingSeparator);
        // The index must be at least 1, so a separator at the very start is not used as a split
        // point.
        if (separatorIndex >= 1) {
            String beforeSeparator = leadingPart.substring(0, separatorIndex);
            trailingPart = leadingPart.substring(separatorIndex + 1);
            leadingPart = beforeSeparator;
        }
        if (locale != null) {
            Locale.setDefault(originalLocale);
        }
        return new MonetaryComponents(currencyPrefix, currencySuffix, leadingPart.trim(), trailingPart.trim());
    }

    /**
     * The pattern comes from a resource and is applied in English, regardless of the device's 12-
     * or 24-hour setting.
     */
    public static String formatTime24Hour(Context context, Date date) {
        String time24h = context.getString(R.string.format_time_24_hour);
        return new SimpleDateFormat(time24h, Locale.ENGLISH).format(date);
    }

    /**
     * Passes the default conjunction resource as the conjunction.
     */
    public static String oxford(Resources res, List<? extends CharSequence> lines) {
        return oxford(res, lines, res.getString(R.string.oxford_default_conjunction));
    }

    // Appends the item at the given position with its separator, then recurses to the next one.
    private static void oxford(Resources res, List<CharSequence> lines, int length, int position, StringBuilder sb, CharSequence and) {
        // Position 0 gets no separator. The last item of a two-item list gets the pair conjunction
        // with a space on each side. The last of three or more gets the last-item conjunction and
        // a space, and each middle item gets the plain separator and a space. For A, B, C the
        // pieces are A, then separator plus B, then last conjunction plus C; the recursion depth
        // equals the item count.
        if (position != 0) {
            if (position == length - 1) {
                if (length == 2) {
                    sb.append(" ");
                    sb.append(res.getString(R.string.oxford_pair_conjunction, and));
                    sb.append(" ");
                } else {
                    sb.append(res.getString(R.string.oxford_last_conjunction, and));
                    sb.append(" ");
                }
            } else {
                sb.append(res.getString(R.string.oxford_separator));
                sb.append(" ");
            }
        }
        sb.append(lines.get(position));
        if (position < length - 1) {
            oxford(res, lines, length, position + 1, sb, and);
        }
    }

    /**
     * Null, empty and all-empty input give an empty string. Empty items are dropped before
     * joining, so the two-item rule uses the count left after filtering: A, empty, B joins as a
     * pair.
     */
    public static String oxford(Resources res, List<? extends CharSequence> lines, CharSequence and) {
        if (lines == null || lines.size() == 0) {
            return "";
        }
        ArrayList<CharSequence> list = new ArrayList<>(lines.size());
        for (int pos = 0, length = lines.size(); pos < length; pos++) {
            CharSequence line = lines.get(pos);
            if (!TextUtils.isEmpty(line)) {
                list.add(line);
            }
        }
        if (list.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        oxford(res, list, list.size(), 0, sb, and);
        return sb.toString();
    }
}
