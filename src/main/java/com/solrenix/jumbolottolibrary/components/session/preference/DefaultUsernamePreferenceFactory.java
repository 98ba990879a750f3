package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Gives Dagger DefaultUsernamePreference objects. Each get() resolves the SharedPreferences
 * provider at that moment and routes the result through newInstance, which constructs a new
 * preference.
 */
public final class DefaultUsernamePreferenceFactory implements Factory<DefaultUsernamePreference> {

    private final Provider<SharedPreferences> preferencesProvider;

    public DefaultUsernamePreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Only stores the provider; nothing is resolved until get().
     */
    public static DefaultUsernamePreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new DefaultUsernamePreferenceFactory(preferencesProvider);
    }

    /**
     * Builds the preference without the provider when SharedPreferences is already at hand.
     */
    public static DefaultUsernamePreference newInstance(SharedPreferences preferences) {
        return new DefaultUsernamePreference(preferences);
    }

    @Override
    public DefaultUsernamePreference get() {
        return newInstance(preferencesProvider.get());
    }
}
