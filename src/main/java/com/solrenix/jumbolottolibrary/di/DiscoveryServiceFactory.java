package com.solrenix.jumbolottolibrary.di;

import android.content.Context;

import com.chuckerteam.chucker.api.b;
import com.obdalio.services.discovery.DiscoveryClient;
import com.obdalio.services.discovery.DiscoveryConfig;
import com.solrenix.util.networking.UserAgentInterceptor;
import app.annotations.HandlerMaintenanceInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import k.a.a;

/**
 * Creates the DiscoveryClient from six inputs. DiscoveryClientFactory takes a DiscoveryClient to
 * build its ResolverInterceptor.
 */
public final class DiscoveryServiceFactory implements Factory<DiscoveryClient> {
    private final NetworkingModule module;
    private final a<Context> contextProvider;
    private final a<DiscoveryConfig> discoveryConfigProvider;
    private final a<UserAgentInterceptor> networkClientProvider;
    private final a<b> chuckerProvider;
    private final a<HandlerMaintenanceInterceptor> loggerProvider;
    private final a<Boolean> debugProvider;

    public DiscoveryServiceFactory(NetworkingModule module, a<Context> contextProvider, a<DiscoveryConfig> discoveryConfigProvider, a<UserAgentInterceptor> networkClientProvider, a<b> chuckerProvider, a<HandlerMaintenanceInterceptor> loggerProvider, a<Boolean> debugProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.discoveryConfigProvider = discoveryConfigProvider;
        this.networkClientProvider = networkClientProvider;
        this.chuckerProvider = chuckerProvider;
        this.loggerProvider = loggerProvider;
        this.debugProvider = debugProvider;
    }

    public static DiscoveryServiceFactory create(NetworkingModule module, a<Context> contextProvider, a<DiscoveryConfig> discoveryConfigProvider, a<UserAgentInterceptor> networkClientProvider, a<b> chuckerProvider, a<HandlerMaintenanceInterceptor> loggerProvider, a<Boolean> debugProvider) {
        return new DiscoveryServiceFactory(module, contextProvider, discoveryConfigProvider, networkClientProvider, chuckerProvider, loggerProvider, debugProvider);
    }

    /**
     * The parameter named networkClientProvider is a resolved UserAgentInterceptor, not a
     * provider. Argument order must match createDiscoveryService.
     */
    public static DiscoveryClient provideDiscoveryService(NetworkingModule module, Context context, DiscoveryConfig discoveryConfig, UserAgentInterceptor networkClientProvider, b chucker, HandlerMaintenanceInterceptor logger, boolean debug) {
        DiscoveryClient discoveryClient = module.createDiscoveryService(context, discoveryConfig, networkClientProvider, chucker, logger, debug);
        Preconditions.d(discoveryClient);
        return discoveryClient;
    }

    @Override
    public DiscoveryClient get() {
        // All six providers are resolved left to right on each get(). A null debug Boolean throws
        // NullPointerException on unboxing.
        return provideDiscoveryService(this.module, this.contextProvider.get(), this.discoveryConfigProvider.get(), this.networkClientProvider.get(), this.chuckerProvider.get(), this.loggerProvider.get(), this.debugProvider.get().booleanValue());
    }
}
