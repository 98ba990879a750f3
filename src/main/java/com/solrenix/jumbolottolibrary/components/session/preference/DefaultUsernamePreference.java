package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.StringPreference;

/**
 * Holds a String under DEFAULT_USERNAME_PREFERENCE_KEY using StringPreference's two-argument
 * constructor, which gives no explicit default.
 */
public class DefaultUsernamePreference extends StringPreference {

    public DefaultUsernamePreference(SharedPreferences preferences) {
        super(preferences, "DEFAULT_USERNAME_PREFERENCE_KEY");
    }
}
