/*
 * Date preference under one fixed key with no default, so get returns null until set.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class LastUsedPreference extends DatePreference {
    private static final String LAST_USED_PREFERENCE = "LAST_USED_PREFERENCE";

    public LastUsedPreference(SharedPreferences preferences) {
        super(preferences, LAST_USED_PREFERENCE);
    }
}
