package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides RegionalAreaPreference objects for Dagger. get() resolves the SharedPreferences
 * provider each time and passes it to newInstance, which constructs a new preference.
 */
public final class RegionalAreaPreferenceFactory implements Factory<RegionalAreaPreference> {

    private final Provider<SharedPreferences> preferencesProvider;

    public RegionalAreaPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Stores the provider without resolving it.
     */
    public static RegionalAreaPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new RegionalAreaPreferenceFactory(preferencesProvider);
    }

    /**
     * Builds the preference directly from a SharedPreferences the caller already holds.
     */
    public static RegionalAreaPreference newInstance(SharedPreferences preferences) {
        return new RegionalAreaPreference(preferences);
    }

    @Override
    public RegionalAreaPreference get() {
        return newInstance(preferencesProvider.get());
    }
}
