/*
 * Supplies EndpointDatabasePreference instances for dependency injection, each built from a
 * SharedPreferences and an AssetManager taken from two held Providers. newInstance lets a caller
 * that already has both objects skip the providers.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointDatabasePreference_Factory implements Factory<EndpointDatabasePreference> {
    private final Provider<AssetManager> assetManagerProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The parameter order, SharedPreferences then AssetManager, matches the
     * EndpointDatabasePreference constructor. This is the reverse of the field declaration order.
     */
    public EndpointDatabasePreference_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<AssetManager> assetManagerProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.assetManagerProvider = assetManagerProvider;
    }

    public static EndpointDatabasePreference_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<AssetManager> assetManagerProvider) {
        return new EndpointDatabasePreference_Factory(sharedPreferencesProvider, assetManagerProvider);
    }

    public static EndpointDatabasePreference newInstance(SharedPreferences sharedPreferences, AssetManager assetManager) {
        return new EndpointDatabasePreference(sharedPreferences, assetManager);
    }

    public EndpointDatabasePreference get() {
        // Each call queries the SharedPreferences provider before the AssetManager provider and
        // builds a new object, so nothing is cached in this class.
        return newInstance(this.sharedPreferencesProvider.get(), this.assetManagerProvider.get());
    }
}
