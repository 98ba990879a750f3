/*
 * Dagger factory that builds a new PushTokenPreference on each get from the SharedPreferences its
 * provider supplies. create only stores the provider, and newInstance wraps the constructor.
 */
package com.solrenix.jumbolottolibrary.components.pushmessaging;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenPreferenceFactory implements Factory<PushTokenPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PushTokenPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static PushTokenPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new PushTokenPreferenceFactory(preferencesProvider);
    }

    public static PushTokenPreference newInstance(SharedPreferences preferences) {
        return new PushTokenPreference(preferences);
    }

    /**
     * Each call returns a new wrapper object. Wrappers see the same stored token only when they
     * get the same SharedPreferences.
     */
    @Override
    public PushTokenPreference get() {
        return newInstance(preferencesProvider.get());
    }
}
