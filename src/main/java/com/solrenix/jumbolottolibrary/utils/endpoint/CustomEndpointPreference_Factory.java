/*
 * Supplies CustomEndpointPreference instances for dependency injection, taking their
 * SharedPreferences from a held Provider. newInstance lets a caller that already has the
 * preferences skip the provider.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomEndpointPreference_Factory implements Factory<CustomEndpointPreference> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public CustomEndpointPreference_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static CustomEndpointPreference_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CustomEndpointPreference_Factory(sharedPreferencesProvider);
    }

    public static CustomEndpointPreference newInstance(SharedPreferences sharedPreferences) {
        return new CustomEndpointPreference(sharedPreferences);
    }

    /**
     * Each call asks the provider again and builds a new object. Nothing is cached in this class.
     */
    public CustomEndpointPreference get() {
        return newInstance(this.sharedPreferencesProvider.get());
    }
}
