/*
 * Dagger factory for ServerSuppliedConfigurationPreference. It resolves the SharedPreferences and
 * Moshi providers eagerly and builds a new preference object on every get(), with no caching at
 * this level.
 */
package com.solrenix.jumbolottolibrary.config;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerSuppliedConfigurationPreference_Factory implements Factory<ServerSuppliedConfigurationPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Moshi> moshiProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public ServerSuppliedConfigurationPreference_Factory(
            Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public ServerSuppliedConfigurationPreference get() {
        return newInstance(preferencesProvider.get(), moshiProvider.get());
    }

    public static ServerSuppliedConfigurationPreference_Factory create(
            Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
        return new ServerSuppliedConfigurationPreference_Factory(preferencesProvider, moshiProvider);
    }

    /**
     * Sits in the same package, which lets it reach the package-private constructor on behalf of
     * callers elsewhere.
     */
    public static ServerSuppliedConfigurationPreference newInstance(SharedPreferences preferences, Moshi moshi) {
        return new ServerSuppliedConfigurationPreference(preferences, moshi);
    }
}
