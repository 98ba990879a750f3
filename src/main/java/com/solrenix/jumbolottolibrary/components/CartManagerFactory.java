package com.solrenix.jumbolottolibrary.components;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStore;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.session.preference.PurchaseChannelPreference;
import com.solrenix.util.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import k.a.a;

/**
 * Each get() builds a new CartManager. The API, session manager and purchase channel preference
 * are resolved at once. The token store, URL builder and cache are wrapped with DoubleCheck.lazy,
 * so each is resolved on first use and then reused by that CartManager.
 */
public final class CartManagerFactory implements Factory<CartManager> {
    private final a<JumboApi> apiServiceProvider;
    private final a<Cache> cacheProvider;
    private final a<UrlBuilder> localStoreProvider;
    private final a<SessionManager> sessionManagerProvider;
    private final a<PurchaseChannelPreference> sessionPreferenceProvider;
    private final a<AnonCartTokenStore> sessionProvider;

    /**
     * Parameters follow CartManager's constructor order, not the field order. create and
     * newInstance pass them by position.
     */
    public CartManagerFactory(a<JumboApi> apiServiceProvider, a<AnonCartTokenStore> sessionProvider, a<UrlBuilder> localStoreProvider, a<SessionManager> sessionManagerProvider, a<PurchaseChannelPreference> sessionPreferenceProvider, a<Cache> cacheProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sessionProvider = sessionProvider;
        this.localStoreProvider = localStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.sessionPreferenceProvider = sessionPreferenceProvider;
        this.cacheProvider = cacheProvider;
    }

    public static CartManagerFactory create(a<JumboApi> apiServiceProvider, a<AnonCartTokenStore> sessionProvider, a<UrlBuilder> localStoreProvider, a<SessionManager> sessionManagerProvider, a<PurchaseChannelPreference> sessionPreferenceProvider, a<Cache> cacheProvider) {
        return new CartManagerFactory(apiServiceProvider, sessionProvider, localStoreProvider, sessionManagerProvider, sessionPreferenceProvider, cacheProvider);
    }

    public static CartManager newInstance(JumboApi apiService, h.a<AnonCartTokenStore> sessionProvider, h.a<UrlBuilder> localStoreProvider, SessionManager sessionManager, PurchaseChannelPreference sessionPreference, h.a<Cache> cacheProvider) {
        return new CartManager(apiService, sessionProvider, localStoreProvider, sessionManager, sessionPreference, cacheProvider);
    }

    /**
     * New lazy wrappers are made on every call, so two CartManagers never share a wrapper.
     */
    @Override
    public CartManager get() {
        return newInstance(this.apiServiceProvider.get(), DoubleCheck.lazy(this.sessionProvider), DoubleCheck.lazy(this.localStoreProvider), this.sessionManagerProvider.get(), this.sessionPreferenceProvider.get(), DoubleCheck.lazy(this.cacheProvider));
    }
}
