package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DefaultAnonCartTokenPreference objects through Dagger's Factory interface. get() asks
 * the provider for SharedPreferences at call time and gives it to newInstance, so each call
 * returns a newly constructed preference.
 */
public final class DefaultAnonCartTokenPreferenceFactory implements Factory<DefaultAnonCartTokenPreference> {

    private final Provider<SharedPreferences> preferencesProvider;

    public DefaultAnonCartTokenPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Keeps the provider unread; it is first used when get() runs.
     */
    public static DefaultAnonCartTokenPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new DefaultAnonCartTokenPreferenceFactory(preferencesProvider);
    }

    /**
     * Constructs the preference directly from a SharedPreferences the caller already holds.
     */
    public static DefaultAnonCartTokenPreference newInstance(SharedPreferences preferences) {
        return new DefaultAnonCartTokenPreference(preferences);
    }

    @Override
    public DefaultAnonCartTokenPreference get() {
        return newInstance(preferencesProvider.get());
    }
}
