package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ServerSegmentPreference objects to Dagger. The provider is read only when get() runs,
 * and each call constructs a new preference through newInstance.
 */
public final class ServerSegmentPreferenceFactory implements Factory<ServerSegmentPreference> {

    private final Provider<SharedPreferences> preferencesProvider;

    public ServerSegmentPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Keeps the provider unread until get().
     */
    public static ServerSegmentPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new ServerSegmentPreferenceFactory(preferencesProvider);
    }

    /**
     * Builds the preference from a SharedPreferences without going through the provider.
     */
    public static ServerSegmentPreference newInstance(SharedPreferences preferences) {
        return new ServerSegmentPreference(preferences);
    }

    @Override
    public ServerSegmentPreference get() {
        return newInstance(preferencesProvider.get());
    }
}
