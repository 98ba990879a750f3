/*
 * Persists an enum constant in SharedPreferences by its name and turns the stored name back into a
 * constant on read.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import com.solrenix.util.misc.ObjectUtils;

public abstract class EnumPreference<T extends Enum<T>> {

    private SharedPreferences preferences;
    private final String key;
    private T defaultValue;
    private Class<T> klass;

    public EnumPreference(SharedPreferences preferences, Class<T> klass, String key,
            T defaultValue) {
        this.preferences = ObjectUtils.requireNonNull(preferences);
        this.klass = klass;
        this.key = ObjectUtils.requireNonNull(key);
        this.defaultValue = defaultValue;
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }

    public T get() {
        String asStr = preferences.getString(key, null);
        // A missing key returns the default without looking at the enum class.
        if (asStr == null) {
            return defaultValue;
        } else {
            // The stored name, klass and the default all go to ObjectUtils.enumValueOrDefault,
            // which picks the constant returned.
            return ObjectUtils.enumValueOrDefault(klass, asStr, defaultValue);
        }
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(T value) {
        // Calling name on a null value throws, so callers that may hold null should use
        // setOrDelete.
        preferences.edit().putString(key, ObjectUtils.requireNonNull(value.name())).apply();
    }

    /**
     * Null removes the key, so the next get returns the default.
     */
    public void setOrDelete(T value) {
        if (value == null) {
            delete();
        } else {
            set(value);
        }
    }

}
