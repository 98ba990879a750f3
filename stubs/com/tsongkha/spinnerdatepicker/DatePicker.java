// Stand-in for SpinnerDatePicker's com.tsongkha.spinnerdatepicker.DatePicker (not served by any
// registry): day, month and year spinners (NumberPickers) in the locale's date order. The day
// spinner's range follows the chosen month and year.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Lays out the three spinners in the locale's date order and opens on today's date, with years
 * limited to 1900 through 2100. Each change of month or year recomputes the day spinner's maximum
 * and pulls a larger chosen day down to it; for example, day 31 becomes 29 when February 2024 is
 * chosen.
 */
public class DatePicker extends LinearLayout {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        daySpinner = newSpinner(context);
        daySpinner.setMinValue(1);
        daySpinner.setMaxValue(31);

        monthSpinner = newSpinner(context);
        monthSpinner.setMinValue(0);
        monthSpinner.setMaxValue(11);
        monthSpinner.setDisplayedValues(shortMonthNames());

        yearSpinner = newSpinner(context);
        yearSpinner.setMinValue(MIN_YEAR);
        yearSpinner.setMaxValue(MAX_YEAR);
        yearSpinner.setWrapSelectorWheel(false);

        NumberPicker.OnValueChangeListener rangeUpdater = (picker, oldVal, newVal) -> updateDayRange();
        monthSpinner.setOnValueChangedListener(rangeUpdater);
        yearSpinner.setOnValueChangedListener(rangeUpdater);

        for (char field : DateFormat.getDateFormatOrder(context)) {
            if (field == 'd') {
                addView(daySpinner);
            } else if (field == 'M') {
                addView(monthSpinner);
            } else if (field == 'y') {
                addView(yearSpinner);
            }
        }
        // Any field the locale order left out still gets its spinner.
        if (daySpinner.getParent() == null) {
            addView(daySpinner);
        }
        if (monthSpinner.getParent() == null) {
            addView(monthSpinner);
        }
        if (yearSpinner.getParent() == null) {
            addView(yearSpinner);
        }

        Calendar today = Calendar.getInstance();
        init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Sets the shown date. The month is zero-based; values outside the spinners' ranges are clamped.
     */
    public void init(int year, int monthOfYear, int dayOfMonth) {
        yearSpinner.setValue(clamp(year, MIN_YEAR, MAX_YEAR));
        monthSpinner.setValue(clamp(monthOfYear, 0, 11));
        updateDayRange();
        daySpinner.setValue(clamp(dayOfMonth, 1, daySpinner.getMaxValue()));
    }

    public int getYear() {
        return yearSpinner.getValue();
    }

    /**
     * Zero-based, as in Calendar.MONTH.
     */
    public int getMonth() {
        return monthSpinner.getValue();
    }

    public int getDayOfMonth() {
        return daySpinner.getValue();
    }

    private void updateDayRange() {
        int daysInMonth = new GregorianCalendar(getYear(), getMonth(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(daySpinner.getValue(), daysInMonth);
        // Displayed values are not used for days, so the range can change freely.
        daySpinner.setMaxValue(daysInMonth);
        daySpinner.setValue(Math.max(day, 1));
    }

    private static NumberPicker newSpinner(Context context) {
        NumberPicker spinner = new NumberPicker(context);
        spinner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        params.leftMargin = margin;
        params.rightMargin = margin;
        spinner.setLayoutParams(params);
        return spinner;
    }

    private static String[] shortMonthNames() {
        String[] months = new String[12];
        System.arraycopy(new DateFormatSymbols().getShortMonths(), 0, months, 0, 12);
        return months;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
