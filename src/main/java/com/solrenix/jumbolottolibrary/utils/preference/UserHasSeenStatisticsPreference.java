/*
 * BooleanPreference bound to the user_has_seen_statistics key, passing false as the third
 * constructor argument.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class UserHasSeenStatisticsPreference extends BooleanPreference {

    private static final String KEY = "user_has_seen_statistics";

    public UserHasSeenStatisticsPreference(SharedPreferences preferences) {
        super(preferences, KEY, false);
    }
}
