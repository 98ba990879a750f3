package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.StringPreference;

/**
 * Holds a String under SERVER_SEGMENT_PREFERENCE_KEY, passing null explicitly as
 * StringPreference's third argument instead of using the two-argument form.
 */
public class ServerSegmentPreference extends StringPreference {

    public ServerSegmentPreference(SharedPreferences preferences) {
        super(preferences, "SERVER_SEGMENT_PREFERENCE_KEY", null);
    }
}
