/*
 * Dagger factory that builds an AnonCartTokenStore on each get. create only stores the three
 * providers, get turns them into arguments, and newInstance calls the store's constructor. Code
 * outside Dagger can call newInstance with its own Lazy.
 */
package com.solrenix.jumbolottolibrary.components.session;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartExpiresPreference;
import com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartTokenPreference;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AnonCartTokenStore from the two cart preferences and a lazily created JumboApi.
 */
public final class AnonCartTokenStoreFactory implements Factory<AnonCartTokenStore> {
    /**
     * Supplies the token preference; it is resolved eagerly in get.
     */
    private final Provider<DefaultAnonCartTokenPreference> firstPreferenceProvider;

    /**
     * Supplies the expiry preference; it is also resolved eagerly.
     */
    private final Provider<DefaultAnonCartExpiresPreference> secondPreferenceProvider;

    /**
     * Never read directly here; get hands it to DoubleCheck.lazy.
     */
    private final Provider<JumboApi> clientProvider;

    public AnonCartTokenStoreFactory(Provider<DefaultAnonCartTokenPreference> firstPreferenceProvider,
        Provider<DefaultAnonCartExpiresPreference> secondPreferenceProvider,
        Provider<JumboApi> clientProvider) {
        this.firstPreferenceProvider = firstPreferenceProvider;
        this.secondPreferenceProvider = secondPreferenceProvider;
        this.clientProvider = clientProvider;
    }

    public static AnonCartTokenStoreFactory create(
        Provider<DefaultAnonCartTokenPreference> firstPreferenceProvider,
        Provider<DefaultAnonCartExpiresPreference> secondPreferenceProvider,
        Provider<JumboApi> clientProvider) {
        return new AnonCartTokenStoreFactory(firstPreferenceProvider, secondPreferenceProvider, clientProvider);
    }

    /**
     * Takes a Lazy, so the caller decides when JumboApi is built.
     */
    public static AnonCartTokenStore newInstance(DefaultAnonCartTokenPreference firstPreference,
        DefaultAnonCartExpiresPreference secondPreference, Lazy<JumboApi> client) {
        return new AnonCartTokenStore(firstPreference, secondPreference, client);
    }

    /**
     * Each store gets its own Lazy wrapper. Whether two stores end up with one shared JumboApi
     * depends on what the provider returns.
     */
    @Override
    public AnonCartTokenStore get() {
        // DoubleCheck.lazy defers creating JumboApi until the store first asks for it, then
        // reuses that instance. This lets the store be built before any JumboApi exists.
        return newInstance(firstPreferenceProvider.get(), secondPreferenceProvider.get(), DoubleCheck.lazy(clientProvider));
    }
}
