/*
 * Dagger factory that constructs the DiscoveryClient by calling
 * NetworkingModule.createDiscoveryService with a Context, a DiscoveryConfig, a
 * UserAgentInterceptor, a ChuckerInterceptor, a HandlerMaintenanceInterceptor and a debug flag.
 * Every get() resolves all six providers and calls the module again, and this class keeps no
 * instance between calls. Any change to the argument order has to be matched in
 * createDiscoveryService.
 */
package com.solrenix.jumbolottolibrary.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.obdalio.services.discovery.DiscoveryClient;
import com.obdalio.services.discovery.DiscoveryConfig;
import com.solrenix.util.networking.UserAgentInterceptor;
import app.annotations.HandlerMaintenanceInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates the DiscoveryClient from six inputs. DiscoveryInterceptorFactory takes a DiscoveryClient to
 * build its ResolverInterceptor.
 */
public final class DiscoveryServiceFactory implements Factory<DiscoveryClient> {
    private final NetworkingModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DiscoveryConfig> discoveryConfigProvider;
    /**
     * Supplies a UserAgentInterceptor. The provideDiscoveryService parameter that receives it is
     * named networkClientProvider, yet it holds the resolved interceptor itself, not a Provider.
     */
    private final Provider<UserAgentInterceptor> networkClientProvider;
    private final Provider<ChuckerInterceptor> chuckerProvider;
    /**
     * Supplies the HandlerMaintenanceInterceptor that createDiscoveryService receives as its
     * logger argument.
     */
    private final Provider<HandlerMaintenanceInterceptor> loggerProvider;
    /**
     * Unboxed in get(), so a null Boolean from this provider throws NullPointerException before
     * any discovery client is created.
     */
    private final Provider<Boolean> debugProvider;

    public DiscoveryServiceFactory(NetworkingModule module, Provider<Context> contextProvider, Provider<DiscoveryConfig> discoveryConfigProvider, Provider<UserAgentInterceptor> networkClientProvider, Provider<ChuckerInterceptor> chuckerProvider, Provider<HandlerMaintenanceInterceptor> loggerProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.discoveryConfigProvider = discoveryConfigProvider;
        this.networkClientProvider = networkClientProvider;
        this.chuckerProvider = chuckerProvider;
        this.loggerProvider = loggerProvider;
        this.debugProvider = debugProvider;
    }

    public static DiscoveryServiceFactory create(NetworkingModule module, Provider<Context> contextProvider, Provider<DiscoveryConfig> discoveryConfigProvider, Provider<UserAgentInterceptor> networkClientProvider, Provider<ChuckerInterceptor> chuckerProvider, Provider<HandlerMaintenanceInterceptor> loggerProvider, Provider<Boolean> debugProvider) {
        return new DiscoveryServiceFactory(module, contextProvider, discoveryConfigProvider, networkClientProvider, chuckerProvider, loggerProvider, debugProvider);
    }

    public static DiscoveryClient provideDiscoveryService(NetworkingModule module, Context context, DiscoveryConfig discoveryConfig, UserAgentInterceptor networkClientProvider, ChuckerInterceptor chucker, HandlerMaintenanceInterceptor logger, boolean debug) {
        DiscoveryClient discoveryClient = module.createDiscoveryService(context, discoveryConfig, networkClientProvider, chucker, logger, debug);
        // A null client from the module is turned into a NullPointerException here, so consumers
        // of this binding never see null.
        Preconditions.checkNotNullFromProvides(discoveryClient);
        return discoveryClient;
    }

    @Override
    public DiscoveryClient get() {
        // Providers are resolved in argument order: context, config, user agent interceptor,
        // Chucker, logger, then the debug flag. An exception in any of them aborts the whole call.
        return provideDiscoveryService(this.module, this.contextProvider.get(), this.discoveryConfigProvider.get(), this.networkClientProvider.get(), this.chuckerProvider.get(), this.loggerProvider.get(), this.debugProvider.get().booleanValue());
    }
}
