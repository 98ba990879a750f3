package com.solrenix.jumbolottolibrary.preference;

import android.content.SharedPreferences;

/**
 * The app's shared preferences, as handed out by the application component.
 */
public final class PreferenceSource {
    private final SharedPreferences preferences;

    public PreferenceSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
