/*
 * Stores a long under one key in SharedPreferences, with 0 as the default unless another is passed
 * in.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import com.solrenix.util.misc.ObjectUtils;

public class LongPreference {

    private SharedPreferences preferences;
    private final String key;
    private Long defaultValue;

    public LongPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0L);
    }

    public LongPreference(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = ObjectUtils.requireNonNull(preferences);
        this.key = ObjectUtils.requireNonNull(key);
        this.defaultValue = defaultValue;
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }

    public Long get() {
        // The default is used only when the key is absent; a stored value is returned as is.
        return preferences.getLong(key, defaultValue);
    }

    public boolean isSet() {
        // Reports whether the key exists, not whether the value is nonzero, so a stored 0 counts
        // as set.
        return preferences.contains(key);
    }

    public void set(Long value) {
        // Writes apply in the background, so an immediate get from the same SharedPreferences
        // already sees the new value.
        preferences.edit().putLong(key, ObjectUtils.requireNonNull(value)).apply();
    }

}
