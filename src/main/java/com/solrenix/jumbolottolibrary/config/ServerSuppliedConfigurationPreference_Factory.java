package com.solrenix.jumbolottolibrary.config;

import android.content.SharedPreferences;

import com.squareup.moshi.p;

import dagger.internal.e_2;

import k.a.a;

/**
 * Both providers are resolved on each get(), and each call builds a new preference object.
 */
public final class ServerSuppliedConfigurationPreference_Factory implements e_2<ServerSuppliedConfigurationPreference> {
    private final a<SharedPreferences> preferencesProvider;

    private final a<p> moshiProvider;

    public ServerSuppliedConfigurationPreference_Factory(
            a<SharedPreferences> preferencesProvider, a<p> moshiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public ServerSuppliedConfigurationPreference get() {
        return newInstance(preferencesProvider.get(), moshiProvider.get());
    }

    public static ServerSuppliedConfigurationPreference_Factory create(
            a<SharedPreferences> preferencesProvider, a<p> moshiProvider) {
        return new ServerSuppliedConfigurationPreference_Factory(preferencesProvider, moshiProvider);
    }

    /**
     * Sits in the same package so it can reach the package-private constructor.
     */
    public static ServerSuppliedConfigurationPreference newInstance(SharedPreferences preferences, p moshi) {
        return new ServerSuppliedConfigurationPreference(preferences, moshi);
    }
}
