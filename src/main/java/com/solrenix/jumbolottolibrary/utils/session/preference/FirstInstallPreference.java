/*
 * Ties the DatePreference base to the supplied SharedPreferences under one fixed key, so every
 * instance reads and writes the same stored entry.
 */
package com.solrenix.jumbolottolibrary.utils.session.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.DatePreference;

public class FirstInstallPreference extends DatePreference {

    public static final String FIRST_INSTALL_PREFERENCE_KEY = "FIRST_INSTALL_PREFERENCE_KEY";

    public FirstInstallPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, FIRST_INSTALL_PREFERENCE_KEY);
    }

}
