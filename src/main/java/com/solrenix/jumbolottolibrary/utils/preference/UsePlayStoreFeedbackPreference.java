/*
 * Boolean flag with false as its third constructor argument. The stored key string is what
 * persists, so altering it would leave earlier values unread.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class UsePlayStoreFeedbackPreference extends BooleanPreference {

    private static final String USE_GOOGLE_PLAY_FEEDBACK_PREFERENCE = "USE_GOOGLE_PLAY_FEEDBACK_PREFERNECE";

    public UsePlayStoreFeedbackPreference(SharedPreferences preferences) {
        super(preferences, USE_GOOGLE_PLAY_FEEDBACK_PREFERENCE, false);
    }

}
