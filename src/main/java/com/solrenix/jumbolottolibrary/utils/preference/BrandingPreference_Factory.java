package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds BrandingPreference from SharedPreferences and a p.
 */
public final class BrandingPreference_Factory implements Factory<BrandingPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Moshi> gsonProvider;

    public BrandingPreference_Factory(Provider<SharedPreferences> preferencesProvider, Provider<Moshi> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static BrandingPreference_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<Moshi> gsonProvider) {
        return new BrandingPreference_Factory(preferencesProvider, gsonProvider);
    }

    public static BrandingPreference newInstance(SharedPreferences preferences, Moshi gson) {
        return new BrandingPreference(preferences, gson);
    }

    @Override
    public BrandingPreference get() {
        // Both providers are queried on every get(). Nothing is cached here, so each
        // BrandingPreference gets whatever the providers return at that moment.
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }
}
