package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.StringPreference;

/**
 * Holds a String under REGIONAL_AREA_SHARED_PREFERENCE_KEY through StringPreference's two-argument
 * constructor, which passes no explicit default.
 */
public class RegionalAreaPreference extends StringPreference {

    public RegionalAreaPreference(SharedPreferences preferences) {
        super(preferences, "REGIONAL_AREA_SHARED_PREFERENCE_KEY");
    }
}
