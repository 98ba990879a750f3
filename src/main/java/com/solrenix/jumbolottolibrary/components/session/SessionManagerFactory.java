/*
 * Dagger factory that builds a SessionManager on each get. Only the username preference and the
 * TokenManager are resolved immediately. Customer data, the anonymous cart store, the request
 * header factory, both API clients, the cache and the purchase channel preference are each wrapped
 * in DoubleCheck.lazy and resolved when the manager first uses them. create stores the nine
 * providers, and newInstance calls the constructor.
 */
package com.solrenix.jumbolottolibrary.components.session;

import app.api.AdminApi;
import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.preference.DefaultUsernamePreference;
import com.solrenix.jumbolottolibrary.components.session.preference.PurchaseChannelPreference;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;
import com.solrenix.util.cache.Cache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionManager> {
    /**
     * Resolved eagerly in get, along with tokenManagerProvider; every other provider is deferred.
     */
    private final Provider<DefaultUsernamePreference> sessionPreferenceProvider;

    /**
     * Eager: the manager receives a built TokenManager, so building a SessionManager also builds a
     * TokenManager.
     */
    private final Provider<TokenManager> tokenManagerProvider;

    /**
     * Because this one is lazy, a SessionManager can exist before any CustomerDataManager is
     * created.
     */
    private final Provider<CustomerDataManager> customerDataProvider;

    private final Provider<AnonCartTokenStore> sessionProvider;

    private final Provider<ApiRequestHeaderFactory> headerFactoryProvider;

    private final Provider<JumboApi> apiProvider;

    /**
     * Supplies the AdminApi client, which is deferred like JumboApi.
     */
    private final Provider<AdminApi> clientProvider;

    private final Provider<Cache> cacheProvider;

    private final Provider<PurchaseChannelPreference> preferenceProvider;

    public SessionManagerFactory(Provider<DefaultUsernamePreference> sessionPreferenceProvider,
        Provider<TokenManager> tokenManagerProvider, Provider<CustomerDataManager> customerDataProvider,
        Provider<AnonCartTokenStore> sessionProvider, Provider<ApiRequestHeaderFactory> headerFactoryProvider,
        Provider<JumboApi> apiProvider, Provider<AdminApi> clientProvider, Provider<Cache> cacheProvider,
        Provider<PurchaseChannelPreference> preferenceProvider) {
        this.sessionPreferenceProvider = sessionPreferenceProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.customerDataProvider = customerDataProvider;
        this.sessionProvider = sessionProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static SessionManagerFactory create(Provider<DefaultUsernamePreference> sessionPreferenceProvider,
        Provider<TokenManager> tokenManagerProvider, Provider<CustomerDataManager> customerDataProvider,
        Provider<AnonCartTokenStore> sessionProvider, Provider<ApiRequestHeaderFactory> headerFactoryProvider,
        Provider<JumboApi> apiProvider, Provider<AdminApi> clientProvider, Provider<Cache> cacheProvider,
        Provider<PurchaseChannelPreference> preferenceProvider) {
        return new SessionManagerFactory(sessionPreferenceProvider, tokenManagerProvider, customerDataProvider, sessionProvider, headerFactoryProvider, apiProvider, clientProvider, cacheProvider, preferenceProvider);
    }

    /**
     * The argument order must match the SessionManager constructor: the preference, the token
     * manager, then seven Lazy wrappers.
     */
    public static SessionManager newInstance(DefaultUsernamePreference sessionPreference,
        TokenManager tokenManager, Lazy<CustomerDataManager> customerData,
        Lazy<AnonCartTokenStore> session, Lazy<ApiRequestHeaderFactory> headerFactory,
        Lazy<JumboApi> api, Lazy<AdminApi> client, Lazy<Cache> cache,
        Lazy<PurchaseChannelPreference> preference) {
        return new SessionManager(sessionPreference, tokenManager, customerData, session, headerFactory, api, client, cache, preference);
    }

    /**
     * Every call builds fresh Lazy wrappers, so two managers share a dependency only if the
     * underlying provider hands back the same instance.
     */
    @Override
    public SessionManager get() {
        return newInstance(sessionPreferenceProvider.get(), tokenManagerProvider.get(), DoubleCheck.lazy(customerDataProvider), DoubleCheck.lazy(sessionProvider), DoubleCheck.lazy(headerFactoryProvider), DoubleCheck.lazy(apiProvider), DoubleCheck.lazy(clientProvider), DoubleCheck.lazy(cacheProvider), DoubleCheck.lazy(preferenceProvider));
    }
}
