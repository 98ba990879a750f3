/*
 * Maps the seven weekdays to single-bit flags so a set of draw days can be packed into one int and
 * unpacked again. toBitmask sums the bits of a collection, daysFromBitmask tests each constant's
 * bit against a mask, and fromDate finds the constant for a date's weekday in a given time zone
 * and locale.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public enum DrawDayType {

    /**
     * Each JSON name is the constant's bit value in decimal, so a serialized day reads as the same
     * number getBitValue returns.
     */
    @Json(name = "1")
    Sunday {
        @Override
        public int getBitValue() {
            return 0x1;
        }
    },

    @Json(name = "2")
    Monday {
        @Override
        public int getBitValue() {
            return 0x2;
        }
    },

    @Json(name = "4")
    Tuesday {
        @Override
        public int getBitValue() {
            return 0x4;
        }
    },

    @Json(name = "8")
    Wednesday {
        @Override
        public int getBitValue() {
            return 0x8;
        }
    },

    @Json(name = "16")
    Thursday {
        @Override
        public int getBitValue() {
            return 0x10;
        }
    },

    @Json(name = "32")
    Friday {
        @Override
        public int getBitValue() {
            return 0x20;
        }
    },

    @Json(name = "64")
    Saturday {
        @Override
        public int getBitValue() {
            return 0x40;
        }
    };


    // Each day occupies its own bit; a day is included when its bit is set.
    public static ImmutableList<DrawDayType> daysFromBitmask(int bitmask) {
        List<DrawDayType> days = new ArrayList<>();
        // Zero and negative masks give an empty list, and bits above 0x40 match no day. Example:
        // 34 (0x22) yields Monday and Friday, in declaration order.
        if (bitmask > 0) {
            for (DrawDayType dayType : values()) {
                if ((dayType.getBitValue() & bitmask) == dayType.getBitValue()) {
                    days.add(dayType);
                }
            }
        }
        return ImmutableList.from(days);
    }

    public static List<DrawDayType> daysFromNullableBitmask(Integer bitmask) {
        // A null mask is treated as 0, giving an empty list.
        int bm = bitmask == null ? 0 : bitmask;
        return daysFromBitmask(bm);
    }

    public static int toBitmask(Collection<DrawDayType> days) {
        int val = 0;
        if (days != null) {
            for (DrawDayType dayType : days) {
                // Bits are added, not OR-ed, so the result equals the mask only when each day
                // appears once; Monday twice adds to 4, which decodes as Tuesday.
                val += dayType.getBitValue();
            }
        }
        return val;
    }

    public static DrawDayType fromDate(Date date, TimeZone tz, Locale locale) {
        // The weekday depends on tz: the same instant can be Sunday in one zone and Monday in
        // another.
        Calendar c = Calendar.getInstance(tz, locale);
        c.setTime(date);
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return DrawDayType.Sunday;

            case Calendar.MONDAY:
                return DrawDayType.Monday;

            case Calendar.TUESDAY:
                return DrawDayType.Tuesday;

            case Calendar.WEDNESDAY:
                return DrawDayType.Wednesday;

            case Calendar.THURSDAY:
                return DrawDayType.Thursday;

            case Calendar.FRIDAY:
                return DrawDayType.Friday;

            case Calendar.SATURDAY:
                return DrawDayType.Saturday;

            default:
                throw new IllegalStateException("Invalid day of week");
        }

    }


    /**
     * Each constant returns a distinct power of two, from 0x1 for Sunday to 0x40 for Saturday.
     */
    public abstract int getBitValue();
}
