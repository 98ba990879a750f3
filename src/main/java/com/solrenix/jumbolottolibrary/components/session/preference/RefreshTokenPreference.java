package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.SecurePreference;

/**
 * Keeps the refresh token as a String under the key AUTHENTICATION_REFRESH_TOKEN through
 * SecurePreference, with the given Context and SecurePreference.Serializer.IDENTITY as its
 * serializer.
 */
public class RefreshTokenPreference extends SecurePreference<String> {

    public RefreshTokenPreference(Context context, SharedPreferences preferences) {
        super(context, preferences, "AUTHENTICATION_REFRESH_TOKEN", SecurePreference.Serializer.IDENTITY);
    }
}
