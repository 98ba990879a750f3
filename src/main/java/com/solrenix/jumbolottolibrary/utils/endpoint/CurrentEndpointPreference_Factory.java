/*
 * Supplies CurrentEndpointPreference instances for dependency injection, taking their
 * SharedPreferences from a held Provider. newInstance lets a caller that already has the
 * preferences skip the provider.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentEndpointPreference_Factory implements Factory<CurrentEndpointPreference> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public CurrentEndpointPreference_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static CurrentEndpointPreference_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CurrentEndpointPreference_Factory(sharedPreferencesProvider);
    }

    public static CurrentEndpointPreference newInstance(SharedPreferences sharedPreferences) {
        return new CurrentEndpointPreference(sharedPreferences);
    }

    /**
     * Each call asks the provider again and builds a new object. Nothing is cached in this class.
     */
    public CurrentEndpointPreference get() {
        return newInstance(this.sharedPreferencesProvider.get());
    }
}
