/*
 * Builds FullStoryEnabledPreference objects for Dagger from a SharedPreferences provider. Each
 * get() asks the provider for the current SharedPreferences and wraps it in a new preference
 * object, so nothing is cached here. create() and newInstance() give the same construction without
 * calling the constructor directly.
 */
package com.solrenix.jumbolotto.utils.fullstory;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class FullStoryEnabledPreferenceFactory implements Factory<FullStoryEnabledPreference> {

    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public FullStoryEnabledPreferenceFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static FullStoryEnabledPreferenceFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new FullStoryEnabledPreferenceFactory(preferencesProvider);
    }

    public static FullStoryEnabledPreference newInstance(SharedPreferences preferences) {
        return new FullStoryEnabledPreference(preferences);
    }

    @Override
    public FullStoryEnabledPreference get() {
        return newInstance(preferencesProvider.get());
    }
}
