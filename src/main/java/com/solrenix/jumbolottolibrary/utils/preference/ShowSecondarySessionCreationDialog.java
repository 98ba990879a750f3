/*
 * Boolean preference stored under one fixed key, passing true as the third BooleanPreference
 * constructor argument.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class ShowSecondarySessionCreationDialog extends BooleanPreference {

    private static final String KEY = "show_secondary_session_creation";

    public ShowSecondarySessionCreationDialog(SharedPreferences preferences) {
        super(preferences, KEY, true);
    }
}
