/*
 * Date preference under one fixed key with no default, so get returns null until a date is stored
 * with set.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class PromotedSessionPopupDatePreference extends DatePreference {
    private static final String PROMOTED_SESSION_POPUP_DATE_PREFERENCE_KEY = "PROMOTED_SESSION_POPUP_DATE_PREFERENCE_KEY";

    public PromotedSessionPopupDatePreference(SharedPreferences preferences) {
        super(preferences, PROMOTED_SESSION_POPUP_DATE_PREFERENCE_KEY);
    }
}
