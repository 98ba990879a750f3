/*
 * Creates LastUsedPreference objects for dependency injection, taking the SharedPreferences from a
 * Provider on each request.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastUsedPreference_Factory implements Factory<LastUsedPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public LastUsedPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LastUsedPreference get() {
        // Every call goes back to the provider and builds a new object; nothing is cached.
        return newInstance(preferencesProvider.get());
    }

    public static LastUsedPreference_Factory create(
        Provider<SharedPreferences> preferencesProvider) {
        return new LastUsedPreference_Factory(preferencesProvider);
    }

    /**
     * Constructs directly from a SharedPreferences, without any provider involved.
     */
    public static LastUsedPreference newInstance(SharedPreferences preferences) {
        return new LastUsedPreference(preferences);
    }
}
