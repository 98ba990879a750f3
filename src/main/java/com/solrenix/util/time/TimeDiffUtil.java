package com.solrenix.util.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeDiffUtil {

    public enum TimeDiffUnit {
        SECOND(0),
        MINUTE(1),
        HOUR(2),
        DAY(3),
        WEEK(4);

        private final int index;

        TimeDiffUnit(final int index) {
            this.index = index;
        }

    }

    /**
     * Argument order does not matter: the earlier date is subtracted from the later, so the result
     * is never negative. Division truncates, so 119 s in MINUTE gives 1.
     */
    public static int getDifference(Date one, Date other, TimeDiffUnit unit) {
        Date dateOne;
        Date dateTwo;
        if (one.before(other)) {
            dateOne = other;
            dateTwo = one;
        }
        else {
            dateOne = one;
            dateTwo = other;
        }

        long timeOne = dateOne.getTime();
        long timeTwo = dateTwo.getTime();
        // 86,400,000 ms, which still fits in int, so the int multiplication does not overflow
        // before widening.
        long oneDay = 1000 * 60 * 60 * 24;
        long delta = (timeOne - timeTwo);
        switch (unit) {
            case SECOND:
                delta /= 1000;
                break;
            case MINUTE:
                delta /= 1000 * 60;
                break;
            case HOUR:
                // oneDay / 24 is 3,600,000 ms per hour.
                delta /= oneDay / 24;
                break;
            case DAY:
                delta /= oneDay;
                break;
            case WEEK:
                delta /= oneDay * 7;
        }

        // The cast wraps for deltas beyond int range. In SECOND that means differences over about
        // 68 years.
        return (int) delta;
    }

    public static boolean isFutureBeyondMinutes(Date dateToCompare, int minutes) {
        boolean b = false;
        if (isFuture(dateToCompare)) {
            // Minutes are truncated, so a date 10 min 59 s ahead counts as 10 and returns false
            // for minutes=10.
            if (getDifference(now(), dateToCompare, TimeDiffUnit.MINUTE) > minutes) {
                b = true;
            }
        }
        return b;
    }

    /**
     * @param other {@link java.util.Date} to check
     * @return true if other is in the future, compared to now
     */
    public static boolean isFuture(Date other) {
        return other.after(new Date());
    }

    /**
     * @param other {@link java.util.Date} to check
     * @return true if other is in the past, compared to now
     */
    public static boolean isPast(Date other) {
        return other.before(new Date());
    }

    /**
     * @param other {@link java.util.Date} to check
     * @return true if other is same date as today
     */
    public static boolean isToday(Date other) {
        GregorianCalendar date = new GregorianCalendar();
        date.setTime(other);
        final GregorianCalendar today = new GregorianCalendar();
        // Year plus day-of-year identify a calendar date in the default time zone. Time of day is
        // ignored.
        return today.get(Calendar.YEAR) == date.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == date
            .get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @param other {@link java.util.Date} to check
     * @return true if other is same date as tomorrow
     */
    public static boolean isTomorrow(Date other) {
        GregorianCalendar date = new GregorianCalendar();
        date.setTime(other);
        final GregorianCalendar today = new GregorianCalendar();
        // Adding to DAY_OF_YEAR rolls into the next year, so on 31 December this matches 1
        // January.
        today.add(Calendar.DAY_OF_YEAR, 1);
        return today.get(Calendar.YEAR) == date.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == date
            .get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True only when other falls on today and is strictly after 17:30 local time. Any other day
     * returns false.
     */
    public static boolean isAfterTodayCutoff(Date other) {
        GregorianCalendar date = new GregorianCalendar();
        date.setTime(other);
        final GregorianCalendar today = new GregorianCalendar();
        if (today.get(Calendar.YEAR) == date.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == date
            .get(Calendar.DAY_OF_YEAR)) {
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // The cutoff is midnight plus 17 h 30 min.
            today.add(Calendar.HOUR_OF_DAY, 17);
            today.add(Calendar.MINUTE, 30);
            return date.after(today);
        }
        return false;
    }

    /**
     * @return a {@link java.util.Date} representing now
     */
    public static Date now() {
        return new GregorianCalendar().getTime();
    }

    /**
     * Creates a {@link java.util.Date} with exactly the same time and year but set to the given month
     *
     * @param target the date from which take the year and time, the month is ignored. Note: that the day of month will still be taken therefore January 31st set to February will roll over into March.
     * @param month  the month value for the resulting {@link Calendar}, use {@link java.util.Calendar#JANUARY} for example
     * @return a date with the same time and year as given, but set to the month
     */
    public static Date withMonth(final Date target, final int month) {
        final GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(target);
        cal.set(Calendar.MONTH, month);
        return cal.getTime();
    }

    public static Date withYear(Date target, int year) {
        final GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(target);
        // The calendar is lenient, so 29 February moved to a non-leap year rolls over to 1 March.
        cal.set(Calendar.YEAR, year);
        return cal.getTime();
    }

    /**
     * Keeps year and month and moves to the first day at 00:00:00.000 in the default time zone.
     */
    public static Date startOfMonth(final Date target) {
        final GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(target);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}
