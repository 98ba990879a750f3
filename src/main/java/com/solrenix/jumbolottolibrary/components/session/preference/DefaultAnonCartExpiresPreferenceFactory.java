package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides DefaultAnonCartExpiresPreference objects for Dagger. The single SharedPreferences
 * provider is read only inside get(), and each call passes that result to newInstance, which
 * constructs a new preference.
 */
public final class DefaultAnonCartExpiresPreferenceFactory implements Factory<DefaultAnonCartExpiresPreference> {

    private final Provider<SharedPreferences> preferencesProvider;

    public DefaultAnonCartExpiresPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static counterpart of the constructor; it stores the provider without calling it.
     */
    public static DefaultAnonCartExpiresPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new DefaultAnonCartExpiresPreferenceFactory(preferencesProvider);
    }

    /**
     * Builds the preference straight from a SharedPreferences, skipping the provider.
     */
    public static DefaultAnonCartExpiresPreference newInstance(SharedPreferences preferences) {
        return new DefaultAnonCartExpiresPreference(preferences);
    }

    @Override
    public DefaultAnonCartExpiresPreference get() {
        return newInstance(preferencesProvider.get());
    }
}
