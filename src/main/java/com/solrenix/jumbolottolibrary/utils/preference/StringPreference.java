/*
 * Wraps one SharedPreferences key holding a String, with a default returned when the key is
 * absent. Writes go through set (asynchronous apply), commit (synchronous, non-null only) or
 * delete. Reads go through get, which the Flow and LiveData views also use, so they report the
 * same default. Change listeners are filtered to this key.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.solrenix.jumbolottolibrary.utils.SharedPreferences_Kt;
import com.solrenix.util.misc.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public class StringPreference {

    public interface ChangeListener {

        void onValueChanged(StringPreference preference);
    }

    private SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    /**
     * Keeps strong references to the registered wrappers, since SharedPreferences holds its
     * listeners weakly; they stay registered for this object's lifetime.
     */
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> changeListeners = new ArrayList<>();

    public StringPreference(SharedPreferences preferences, String key) {
        this(
                ObjectUtils.requireNonNull(preferences),
                ObjectUtils.requireNonNull(key),
                ""
        );
    }

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = ObjectUtils.requireNonNull(preferences);
        this.key = ObjectUtils.requireNonNull(key);
        // The default is not null-checked, so with a null default, get() returns null for an
        // absent key.
        this.defaultValue = defaultValue;
    }

    private void notifyIfKeyChanged(ChangeListener listener, SharedPreferences preferences, String changedKey) {
        // A null changed key never matches, so no callback fires in that case.
        if (key.equals(changedKey)) {
            listener.onValueChanged(this);
        }
    }

    public void addChangeListener(ChangeListener listener) {
        SharedPreferences.OnSharedPreferenceChangeListener l =
                (SharedPreferences p, String k) -> notifyIfKeyChanged(listener, p, k);
        changeListeners.add(l);
        preferences.registerOnSharedPreferenceChangeListener(l);
    }

    public Flow<String> asFlow() {
        return SharedPreferences_Kt.asFlow(preferences, key, this::get);
    }

    public LiveData<String> asLiveData() {
        return new PreferenceLiveData<>(
                preferences, key, this::get
        );
    }

    public void commit(String value) {
        preferences.edit().putString(key, ObjectUtils.requireNonNull(value)).commit();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    @Deprecated
    public LiveData<String> getLiveData() {
        return asLiveData();
    }

    /**
     * Returns true even when the stored value equals the default.
     */
    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Example: with default "", setOrDelete("abc") makes get() return "abc"; setOrDelete(null)
     * removes the key, so get() returns "" again.
     */
    public void setOrDelete(String value) {
        if (value == null) {
            delete();
        } else {
            set(value);
        }
    }
}
