/*
 * Binds StringPreference to one fixed key for attribution data, passing null as its remaining
 * constructor argument.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class AttributionDataPreference extends StringPreference {
    private static final String ATTRIBUTION_DATA_PREFERENCE = "ATTRIBUTION_DATA_PREFERENCE";

    public AttributionDataPreference(SharedPreferences preferences) {
        super(preferences, ATTRIBUTION_DATA_PREFERENCE, null);
    }
}
