/*
 * Creates a new EndpointManager.DevelopmentEndpointManager on each get call. The three endpoint
 * preferences, the OkHttpClient and the ResolverInterceptor are handed over as DoubleCheck.lazy
 * wrappers, so the manager resolves each one on first use. The endpoint config and the three
 * strings are resolved immediately, inside get. Several arguments share a type, so the
 * constructor, create, newInstance and get must keep the same positions.
 */
package com.solrenix.jumbolottolibrary.components;

import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.utils.endpoint.CurrentEndpointPreference;
import com.solrenix.jumbolottolibrary.utils.endpoint.CustomEndpointPreference;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndpointDatabasePreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DevelopmentEndpointManagerFactory implements Factory<EndpointManager.DevelopmentEndpointManager> {
    private final Provider<EndpointDatabasePreference> endpointDatabasePrefProvider;
    private final Provider<CurrentEndpointPreference> currentEndpointPrefProvider;
    private final Provider<CustomEndpointPreference> customEndpointPrefProvider;
    private final Provider<EndPointConfig> endPointConfigProvider;
    /**
     * Three providers share the type Provider<String>, so only position tells them apart. baseUrlProvider
     * feeds baseUrl, firstStringProvider feeds currentEndPoint and secondStringProvider feeds
     * defaultServiceDiscoveryUrl.
     */
    private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * Wrapped lazily like clientProvider and passed on as the seventh newInstance argument.
     */
    private final Provider<ResolverInterceptor> clientProvider2;
    private final Provider<String> firstStringProvider;
    private final Provider<String> secondStringProvider;

    /**
     * Parameters five, eight and nine are all Provider<String>. Swapping two of them still
     * compiles, but it exchanges baseUrl, currentEndPoint and defaultServiceDiscoveryUrl in the
     * built manager.
     */
    public DevelopmentEndpointManagerFactory(Provider<EndpointDatabasePreference> endpointDatabasePrefProvider, Provider<CurrentEndpointPreference> currentEndpointPrefProvider, Provider<CustomEndpointPreference> customEndpointPrefProvider, Provider<EndPointConfig> endPointConfigProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<ResolverInterceptor> clientProvider2, Provider<String> firstStringProvider, Provider<String> secondStringProvider) {
        this.endpointDatabasePrefProvider = endpointDatabasePrefProvider;
        this.currentEndpointPrefProvider = currentEndpointPrefProvider;
        this.customEndpointPrefProvider = customEndpointPrefProvider;
        this.endPointConfigProvider = endPointConfigProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
        this.clientProvider2 = clientProvider2;
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
    }

    public static DevelopmentEndpointManagerFactory create(Provider<EndpointDatabasePreference> endpointDatabasePrefProvider, Provider<CurrentEndpointPreference> currentEndpointPrefProvider, Provider<CustomEndpointPreference> customEndpointPrefProvider, Provider<EndPointConfig> endPointConfigProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<ResolverInterceptor> clientProvider2, Provider<String> firstStringProvider, Provider<String> secondStringProvider) {
        return new DevelopmentEndpointManagerFactory(endpointDatabasePrefProvider, currentEndpointPrefProvider, customEndpointPrefProvider, endPointConfigProvider, baseUrlProvider, clientProvider, clientProvider2, firstStringProvider, secondStringProvider);
    }

    /**
     * Expects the config and the strings already resolved, but the preferences and clients as Lazy
     * handles, so a direct caller decides when those are first resolved.
     */
    public static EndpointManager.DevelopmentEndpointManager newInstance(dagger.Lazy<EndpointDatabasePreference> endpointDatabasePrefProvider, dagger.Lazy<CurrentEndpointPreference> currentEndpointPrefProvider, dagger.Lazy<CustomEndpointPreference> customEndpointPrefProvider, EndPointConfig endPointConfig, String baseUrl, dagger.Lazy<OkHttpClient> clientProvider, dagger.Lazy<ResolverInterceptor> clientProvider2, String currentEndPoint, String defaultServiceDiscoveryUrl) {
        return new EndpointManager.DevelopmentEndpointManager(endpointDatabasePrefProvider, currentEndpointPrefProvider, customEndpointPrefProvider, endPointConfig, baseUrl, clientProvider, clientProvider2, currentEndPoint, defaultServiceDiscoveryUrl);
    }

    @Override
    public EndpointManager.DevelopmentEndpointManager get() {
        // The strings are read here, at construction. Values the providers return later do not
        // reach this manager.
        return newInstance(DoubleCheck.lazy(this.endpointDatabasePrefProvider), DoubleCheck.lazy(this.currentEndpointPrefProvider), DoubleCheck.lazy(this.customEndpointPrefProvider), this.endPointConfigProvider.get(), this.baseUrlProvider.get(), DoubleCheck.lazy(this.clientProvider), DoubleCheck.lazy(this.clientProvider2), this.firstStringProvider.get(), this.secondStringProvider.get());
    }
}
