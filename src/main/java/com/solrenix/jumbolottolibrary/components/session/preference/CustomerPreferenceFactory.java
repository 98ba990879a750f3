/*
 * Hands CustomerPreference objects to Dagger. Its two providers stay unread until get(), which
 * fetches the SharedPreferences and the Moshi and builds a new CustomerPreference through
 * newInstance on every call.
 */
package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPreferenceFactory implements Factory<CustomerPreference> {

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Moshi> moshiProvider;

    public CustomerPreferenceFactory(Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Stores the providers only; no dependency is resolved here.
     */
    public static CustomerPreferenceFactory create(Provider<SharedPreferences> preferencesProvider,
                                                   Provider<Moshi> moshiProvider) {
        return new CustomerPreferenceFactory(preferencesProvider, moshiProvider);
    }

    /**
     * Direct construction path for callers that already have the SharedPreferences and the Moshi,
     * bypassing the providers.
     */
    public static CustomerPreference newInstance(SharedPreferences preferences, Moshi moshi) {
        return new CustomerPreference(preferences, moshi);
    }

    @Override
    public CustomerPreference get() {
        return newInstance(preferencesProvider.get(), moshiProvider.get());
    }
}
