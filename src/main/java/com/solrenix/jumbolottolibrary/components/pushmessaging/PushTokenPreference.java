/*
 * A string preference that keeps the push token under one fixed SharedPreferences key;
 * PushMessagingManager reads and writes it.
 */
package com.solrenix.jumbolottolibrary.components.pushmessaging;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.StringPreference;

public class PushTokenPreference extends StringPreference {
    public PushTokenPreference(SharedPreferences preferences) {
        super(preferences, "GOOGLE_SERVICE_PUSH_TOKEN_KEY", "");
    }
}
