package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.StringPreference;

/**
 * Holds a String under DEFAULT_ANON_CART_TOKEN_PREFERENCE_KEY through StringPreference's
 * two-argument constructor, which passes no explicit default.
 */
public class DefaultAnonCartTokenPreference extends StringPreference {

    public DefaultAnonCartTokenPreference(SharedPreferences preferences) {
        super(preferences, "DEFAULT_ANON_CART_TOKEN_PREFERENCE_KEY");
    }
}
