/*
 * Binds a boolean preference to one fixed key with false as its starting value, reusing all read
 * and write logic from BooleanPreference.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class ResultsWalkthroughVisitedPreference extends BooleanPreference {
    
    public static final String RESULTS_WALKTHROUGH_PREFERENCE_KEY = "RESULTS_WALKTHROUGH_PREFERENCE_KEY";
    
    public ResultsWalkthroughVisitedPreference(SharedPreferences preferences) {
        super(preferences, RESULTS_WALKTHROUGH_PREFERENCE_KEY, false);
    }
    
}
