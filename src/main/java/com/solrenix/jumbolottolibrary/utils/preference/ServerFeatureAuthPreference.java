/*
 * Persists a ServerFeatureAuth as JSON under one fixed key, delegating storage and conversion to
 * JsonSerializationPreference.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.config.ServerFeatureAuth;
import com.squareup.moshi.Moshi;
public class ServerFeatureAuthPreference extends JsonSerializationPreference<ServerFeatureAuth> {

    private static final String SERVER_FEATURE_AUTH_PREFERENCE = "SERVER_FEATURE_AUTH_PREFERENCE";

    public ServerFeatureAuthPreference(SharedPreferences sharedPreferences) {
        // A fresh Moshi with only its built-in adapters is built for each instance.
        super(sharedPreferences, ServerFeatureAuth.class, SERVER_FEATURE_AUTH_PREFERENCE, new Moshi.Builder().build());
    }
}
