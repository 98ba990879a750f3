package com.solrenix.jumbolotto.utils.fullstory;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new FullStoryEnabledPreference on every get call; this class caches
 * nothing.
 */
public final class FullStoryPreferencesFactory implements Factory<FullStoryEnabledPreference> {

    private final k.a.a<SharedPreferences> preferencesProvider;

    public FullStoryPreferencesFactory(k.a.a<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static FullStoryPreferencesFactory create(k.a.a<SharedPreferences> preferencesProvider) {
        return new FullStoryPreferencesFactory(preferencesProvider);
    }

    public static FullStoryEnabledPreference newInstance(SharedPreferences preferences) {
        return new FullStoryEnabledPreference(preferences);
    }

    @Override
    public FullStoryEnabledPreference get() {
        // The provider is read on each call, so the preferences instance comes from whatever the
        // provider yields at that moment.
        return newInstance(preferencesProvider.get());
    }
}
