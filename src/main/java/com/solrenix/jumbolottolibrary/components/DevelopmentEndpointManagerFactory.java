package com.solrenix.jumbolottolibrary.components;

import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.utils.endpoint.CurrentEndpointPreference;
import com.solrenix.jumbolottolibrary.utils.endpoint.CustomEndpointPreference;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndpointDatabasePreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import k.a.a;

import okhttp3.OkHttpClient;

/**
 * Builds a new DevelopmentEndpointManager on every get(). The three preferences, the OkHttpClient
 * and the ResolverInterceptor are deferred with DoubleCheck.lazy. The config and all three strings
 * are resolved immediately.
 */
public final class DevelopmentEndpointManagerFactory implements Factory<EndpointManager.DevelopmentEndpointManager> {
    private final a<EndpointDatabasePreference> endpointDatabasePrefProvider;
    private final a<CurrentEndpointPreference> currentEndpointPrefProvider;
    private final a<CustomEndpointPreference> customEndpointPrefProvider;
    private final a<EndPointConfig> endPointConfigProvider;
    /**
     * Three providers share the type a<String>, so only position tells them apart. baseUrlProvider
     * feeds baseUrl, firstStringProvider feeds currentEndPoint and secondStringProvider feeds
     * defaultServiceDiscoveryUrl.
     */
    private final a<String> baseUrlProvider;
    private final a<OkHttpClient> clientProvider;
    private final a<ResolverInterceptor> clientProvider2;
    private final a<String> firstStringProvider;
    private final a<String> secondStringProvider;

    /**
     * Swapping any two String arguments here or in create still compiles but hands the manager the
     * wrong values. Keep this order in step with newInstance.
     */
    public DevelopmentEndpointManagerFactory(a<EndpointDatabasePreference> endpointDatabasePrefProvider, a<CurrentEndpointPreference> currentEndpointPrefProvider, a<CustomEndpointPreference> customEndpointPrefProvider, a<EndPointConfig> endPointConfigProvider, a<String> baseUrlProvider, a<OkHttpClient> clientProvider, a<ResolverInterceptor> clientProvider2, a<String> firstStringProvider, a<String> secondStringProvider) {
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

    public static DevelopmentEndpointManagerFactory create(a<EndpointDatabasePreference> endpointDatabasePrefProvider, a<CurrentEndpointPreference> currentEndpointPrefProvider, a<CustomEndpointPreference> customEndpointPrefProvider, a<EndPointConfig> endPointConfigProvider, a<String> baseUrlProvider, a<OkHttpClient> clientProvider, a<ResolverInterceptor> clientProvider2, a<String> firstStringProvider, a<String> secondStringProvider) {
        return new DevelopmentEndpointManagerFactory(endpointDatabasePrefProvider, currentEndpointPrefProvider, customEndpointPrefProvider, endPointConfigProvider, baseUrlProvider, clientProvider, clientProvider2, firstStringProvider, secondStringProvider);
    }

    public static EndpointManager.DevelopmentEndpointManager newInstance(h.a<EndpointDatabasePreference> endpointDatabasePrefProvider, h.a<CurrentEndpointPreference> currentEndpointPrefProvider, h.a<CustomEndpointPreference> customEndpointPrefProvider, EndPointConfig endPointConfig, String baseUrl, h.a<OkHttpClient> clientProvider, h.a<ResolverInterceptor> clientProvider2, String currentEndPoint, String defaultServiceDiscoveryUrl) {
        return new EndpointManager.DevelopmentEndpointManager(endpointDatabasePrefProvider, currentEndpointPrefProvider, customEndpointPrefProvider, endPointConfig, baseUrl, clientProvider, clientProvider2, currentEndPoint, defaultServiceDiscoveryUrl);
    }

    /**
     * Arguments are evaluated left to right, so a provider that throws stops the manager from
     * being built.
     */
    @Override
    public EndpointManager.DevelopmentEndpointManager get() {
        return newInstance(DoubleCheck.lazy(this.endpointDatabasePrefProvider), DoubleCheck.lazy(this.currentEndpointPrefProvider), DoubleCheck.lazy(this.customEndpointPrefProvider), this.endPointConfigProvider.get(), this.baseUrlProvider.get(), DoubleCheck.lazy(this.clientProvider), DoubleCheck.lazy(this.clientProvider2), this.firstStringProvider.get(), this.secondStringProvider.get());
    }
}
