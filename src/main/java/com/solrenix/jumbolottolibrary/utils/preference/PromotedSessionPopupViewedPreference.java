/*
 * Boolean preference that reads false until written; its key is public so other code can refer to
 * the same entry.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class PromotedSessionPopupViewedPreference extends BooleanPreference {
    public static final String PROMOTED_SESSION_POPUP_VIEWED_PREFERENCE_KEY = "PROMOTED_SESSION_POPUP_VIEWED_PREFERENCE_KEY";

    public PromotedSessionPopupViewedPreference(SharedPreferences preferences) {
        super(preferences, PROMOTED_SESSION_POPUP_VIEWED_PREFERENCE_KEY, false);
    }
}
