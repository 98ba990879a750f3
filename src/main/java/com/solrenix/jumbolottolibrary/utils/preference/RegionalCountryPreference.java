/*
 * Binds StringPreference to one fixed key for the regional country, passing null as its remaining
 * constructor argument.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class RegionalCountryPreference extends StringPreference {
    private static final String REGIONAL_COUNTRY_PREFERENCE_KEY = "REGIONAL_COUNTRY_PREFERENCE_KEY";

    public RegionalCountryPreference(SharedPreferences preferences) {
        super(preferences, REGIONAL_COUNTRY_PREFERENCE_KEY, null);
    }
}
