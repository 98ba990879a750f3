/*
 * Compares Date values in one of two fixed orders. The constructor is private, so the only
 * instances are the two shared constants.
 */
package com.solrenix.jumbolottolibrary.utils.comparator;

import java.util.Comparator;
import java.util.Date;

public class DateComparator implements Comparator<Date> {
    private static final int DIRECTION_ASC = 1;
    private static final int DIRECTION_DESC = 0;
    public static final DateComparator EARLY_FIRST = new DateComparator(0);
    /**
     * LATE_FIRST passes 1, so compare swaps its operands, and EARLY_FIRST passes 0, which keeps
     * Date's natural order.
     */
    public static final DateComparator LATE_FIRST = new DateComparator(1);
    private final int direction;

    private DateComparator(int direction) {
        this.direction = direction;
    }

    // null dates always sort last
    public int compare(Date date, Date date2) {
        if (date == null && date2 == null) {
            return 0;
        }
        if (date == null) {
            return 1;
        }
        if (date2 == null) {
            return -1;
        }
        // For example, LATE_FIRST given Jan and Feb computes Feb.compareTo(Jan) > 0, so Feb sorts
        // first.
        return this.direction == 1 ? date2.compareTo(date) : date.compareTo(date2);
    }
}
