/*
 * Creates a new CartManager on each get call. Three dependencies are resolved eagerly: the API,
 * the session manager and the purchase channel preference. The token store, the UrlBuilder and the
 * cache are wrapped with DoubleCheck.lazy. CartManager therefore resolves each of those at most
 * once, on first use, and not while it is being built.
 */
package com.solrenix.jumbolottolibrary.components;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStore;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.session.preference.PurchaseChannelPreference;
import com.solrenix.util.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartManagerFactory implements Factory<CartManager> {
    private final Provider<JumboApi> apiServiceProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<UrlBuilder> localStoreProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<PurchaseChannelPreference> sessionPreferenceProvider;
    private final Provider<AnonCartTokenStore> sessionProvider;

    /**
     * Arguments are positional in this order: API, token store, UrlBuilder, session manager,
     * preference, cache. create and newInstance take them in the same order.
     */
    public CartManagerFactory(Provider<JumboApi> apiServiceProvider, Provider<AnonCartTokenStore> sessionProvider, Provider<UrlBuilder> localStoreProvider, Provider<SessionManager> sessionManagerProvider, Provider<PurchaseChannelPreference> sessionPreferenceProvider, Provider<Cache> cacheProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sessionProvider = sessionProvider;
        this.localStoreProvider = localStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.sessionPreferenceProvider = sessionPreferenceProvider;
        this.cacheProvider = cacheProvider;
    }

    public static CartManagerFactory create(Provider<JumboApi> apiServiceProvider, Provider<AnonCartTokenStore> sessionProvider, Provider<UrlBuilder> localStoreProvider, Provider<SessionManager> sessionManagerProvider, Provider<PurchaseChannelPreference> sessionPreferenceProvider, Provider<Cache> cacheProvider) {
        return new CartManagerFactory(apiServiceProvider, sessionProvider, localStoreProvider, sessionManagerProvider, sessionPreferenceProvider, cacheProvider);
    }

    /**
     * Three parameters are dagger.Lazy handles rather than values, so a caller building a
     * CartManager directly must supply lazies, not instances.
     */
    public static CartManager newInstance(JumboApi apiService, dagger.Lazy<AnonCartTokenStore> sessionProvider, dagger.Lazy<UrlBuilder> localStoreProvider, SessionManager sessionManager, PurchaseChannelPreference sessionPreference, dagger.Lazy<Cache> cacheProvider) {
        return new CartManager(apiService, sessionProvider, localStoreProvider, sessionManager, sessionPreference, cacheProvider);
    }

    @Override
    public CartManager get() {
        // Each get call makes fresh Lazy wrappers, so their memoized values belong to one
        // CartManager and are not shared with others.
        return newInstance(this.apiServiceProvider.get(), DoubleCheck.lazy(this.sessionProvider), DoubleCheck.lazy(this.localStoreProvider), this.sessionManagerProvider.get(), this.sessionPreferenceProvider.get(), DoubleCheck.lazy(this.cacheProvider));
    }
}
