/*
 * Stores a Date in SharedPreferences as milliseconds since the epoch, with 0 standing for no date.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import com.solrenix.util.misc.ObjectUtils;

import java.util.Date;

public class DatePreference {
    private SharedPreferences preferences;
    private final String key;
    private Long defaultValue;

    public DatePreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public DatePreference(SharedPreferences preferences, String key, Date defaultValue) {
        this.preferences = ObjectUtils.requireNonNull(preferences);
        this.key = ObjectUtils.requireNonNull(key);
        // A null default becomes 0, so a missing key then reads back as null from get.
        if (defaultValue == null) {
            this.defaultValue = 0L;
        } else {
            this.defaultValue = defaultValue.getTime();
        }
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }

    public Date get() {
        long ms = preferences.getLong(key, defaultValue);
        // With a default of 1000 ms and no stored key, get returns new Date(1000); a stored 0
        // returns null.
        if (ms == 0L) {
            return null;
        }
        return new Date(ms);
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(Date date) {
        // Only the millisecond count is stored; later changes to the Date object do not affect it.
        preferences.edit().putLong(key, date.getTime()).apply();
    }
}
