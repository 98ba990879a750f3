package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.LongPreference;

/**
 * Holds a long under DEFAULT_ANON_CART_EXPIRES_PREFERENCE_KEY through LongPreference, passing
 * Long.MIN_VALUE, the smallest long, as the default argument.
 */
public class DefaultAnonCartExpiresPreference extends LongPreference {

    public DefaultAnonCartExpiresPreference(SharedPreferences preferences) {
        super(preferences, "DEFAULT_ANON_CART_EXPIRES_PREFERENCE_KEY", Long.valueOf(Long.MIN_VALUE));
    }
}
