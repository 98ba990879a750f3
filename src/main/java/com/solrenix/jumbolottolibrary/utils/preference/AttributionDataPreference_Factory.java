/*
 * Builds AttributionDataPreference objects for dependency injection, taking the SharedPreferences
 * from a Provider whenever an instance is requested.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributionDataPreference_Factory
    implements Factory<AttributionDataPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public AttributionDataPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AttributionDataPreference get() {
        // Asks the provider again on each call and constructs a new object, so successive calls
        // never return the same instance.
        return newInstance(preferencesProvider.get());
    }

    public static AttributionDataPreference_Factory create(
        Provider<SharedPreferences> preferencesProvider) {
        return new AttributionDataPreference_Factory(preferencesProvider);
    }

    /**
     * Skips the provider for callers that already hold a SharedPreferences and just need the
     * object built.
     */
    public static AttributionDataPreference newInstance(SharedPreferences preferences) {
        return new AttributionDataPreference(preferences);
    }
}
