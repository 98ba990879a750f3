/*
 * Reads and writes one boolean under one key in SharedPreferences, returning the constructor
 * default when the key is absent.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public class BooleanPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressLint("ApplySharedPref")
    public void commit(boolean b) {
        // Writes synchronously and blocks until the value is stored, unlike set, which applies in
        // the background; the lint warning for this is suppressed.
        preferences.edit().putBoolean(key, b).commit();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }

    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public LiveData<Boolean> getLiveData() {
        // Each call creates a new PreferenceLiveData that rereads the value through get.
        return new PreferenceLiveData<>(preferences, key, this::get);
    }

    /**
     * True whenever the key exists, even if the stored value equals the default.
     */
    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(boolean b) {
        preferences.edit().putBoolean(key, b).apply();
    }
}
