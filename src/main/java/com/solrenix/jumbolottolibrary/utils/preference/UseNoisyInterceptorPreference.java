/*
 * Boolean flag stored under the NOISY_INTERCEPTOR_PREFERENCE key, with false passed as the third
 * BooleanPreference constructor argument.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class UseNoisyInterceptorPreference extends BooleanPreference {
    private static final String NOISY_INTERCEPTOR_PREFERENCE = "NOISY_INTERCEPTOR_PREFERENCE";

    public UseNoisyInterceptorPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, NOISY_INTERCEPTOR_PREFERENCE, false);
    }
}
