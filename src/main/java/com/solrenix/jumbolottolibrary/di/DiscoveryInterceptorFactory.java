/*
 * Dagger factory that builds the ResolverInterceptor for service discovery from a DiscoveryClient
 * and an AnalyticsDispatcher, via NetworkingModule.createDiscoveryInterceptor. The discovery
 * client is resolved eagerly on every get(). The analytics dependency goes to the module as a
 * Lazy, so no AnalyticsDispatcher is constructed until something calls get() on that Lazy.
 */
package com.solrenix.jumbolottolibrary.di;

import com.obdalio.services.discovery.DiscoveryClient;
import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiscoveryInterceptorFactory implements Factory<ResolverInterceptor> {
    private final NetworkingModule module;
    /**
     * Resolved once per get(), so each interceptor built here receives whatever instance this
     * provider returns at that moment.
     */
    private final Provider<DiscoveryClient> discoveryServiceProvider;
    /**
     * DoubleCheck.lazy makes the first Lazy.get() resolve this provider. Later calls on the same
     * Lazy return that same instance, but every factory get() creates a new Lazy wrapper.
     */
    private final Provider<AnalyticsDispatcher> analyticsProvider;

    public DiscoveryInterceptorFactory(NetworkingModule module, Provider<DiscoveryClient> discoveryServiceProvider, Provider<AnalyticsDispatcher> analyticsProvider) {
        this.module = module;
        this.discoveryServiceProvider = discoveryServiceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DiscoveryInterceptorFactory create(NetworkingModule module, Provider<DiscoveryClient> discoveryServiceProvider, Provider<AnalyticsDispatcher> analyticsProvider) {
        return new DiscoveryInterceptorFactory(module, discoveryServiceProvider, analyticsProvider);
    }

    /**
     * analytics arrives as a dagger.Lazy, not as a resolved AnalyticsDispatcher.
     */
    public static ResolverInterceptor provideDiscoveryInterceptor(NetworkingModule module, DiscoveryClient discoveryService, dagger.Lazy<AnalyticsDispatcher> analytics) {
        ResolverInterceptor resolverInterceptor = module.createDiscoveryInterceptor(discoveryService, analytics);
        // A null interceptor from the module becomes a NullPointerException here.
        Preconditions.checkNotNullFromProvides(resolverInterceptor);
        return resolverInterceptor;
    }

    @Override
    public ResolverInterceptor get() {
        // Only the discovery service is resolved here. analyticsProvider.get() is never called;
        // the provider itself goes through DoubleCheck.lazy instead.
        return provideDiscoveryInterceptor(this.module, this.discoveryServiceProvider.get(), DoubleCheck.lazy(this.analyticsProvider));
    }
}
