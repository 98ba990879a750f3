package com.solrenix.jumbolottolibrary.di;

import app.annotations.HandlerMaintenanceInterceptor;

/**
 * Supplies HandlerMaintenanceInterceptor from the module's
 * createMaintenanceModeDiscoveryInterceptor. It needs nothing but the module.
 */
public final class ProvideRequestLoggerFactory implements dagger.internal.Factory<HandlerMaintenanceInterceptor> {
    private final NetworkingModule module;

    public ProvideRequestLoggerFactory(NetworkingModule module) {
        this.module = module;
    }

    @Override
    public HandlerMaintenanceInterceptor get() {
        return provideRequestLogger(module);
    }

    public static ProvideRequestLoggerFactory create(NetworkingModule module) {
        return new ProvideRequestLoggerFactory(module);
    }

    public static HandlerMaintenanceInterceptor provideRequestLogger(NetworkingModule instance) {
        HandlerMaintenanceInterceptor interceptor = instance.createMaintenanceModeDiscoveryInterceptor();
        dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }
}
