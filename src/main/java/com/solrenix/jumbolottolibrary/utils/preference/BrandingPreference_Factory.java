/*
 * Each get reads both providers again and passes the SharedPreferences and Moshi to a new
 * BrandingPreference, so nothing is cached between calls. create wraps the providers in a factory,
 * and newInstance builds directly from values already in hand.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds BrandingPreference from SharedPreferences and a Moshi.
 */
public final class BrandingPreference_Factory implements Factory<BrandingPreference> {
    /**
     * Read on every get; whether the same SharedPreferences comes back depends on how it is bound.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Moshi> moshiProvider;

    public BrandingPreference_Factory(Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    public static BrandingPreference_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
        return new BrandingPreference_Factory(preferencesProvider, moshiProvider);
    }

    /**
     * Takes preferences before Moshi, the same order in which they are passed to
     * BrandingPreference's constructor here.
     */
    public static BrandingPreference newInstance(SharedPreferences preferences, Moshi moshi) {
        return new BrandingPreference(preferences, moshi);
    }

    @Override
    public BrandingPreference get() {
        return newInstance(preferencesProvider.get(), moshiProvider.get());
    }
}
