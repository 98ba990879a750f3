/*
 * Keeps the access token as a String under the key AUTHENTICATION_ACCESS_TOKEN through
 * SecurePreference, with the given Context and SecurePreference.Serializer.IDENTITY as its
 * serializer.
 */
package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.SecurePreference;

public class AccessTokenPreference extends SecurePreference<String> {

    public AccessTokenPreference(Context context, SharedPreferences preferences) {
        super(context, preferences, "AUTHENTICATION_ACCESS_TOKEN", SecurePreference.Serializer.IDENTITY);
    }
}
