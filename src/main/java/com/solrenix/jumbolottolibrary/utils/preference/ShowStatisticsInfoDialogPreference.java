/*
 * Wraps the show_statistics_info_dialog key as a BooleanPreference, passing true as its third
 * constructor argument.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class ShowStatisticsInfoDialogPreference extends BooleanPreference {

    private static final String KEY = "show_statistics_info_dialog";

    public ShowStatisticsInfoDialogPreference(SharedPreferences preferences) {
        super(preferences, KEY, true);
    }
}
