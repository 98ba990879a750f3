/*
 * Dagger factory that supplies a HandlerMaintenanceInterceptor from
 * NetworkingModule.createMaintenanceModeDiscoveryInterceptor. That method takes no graph inputs,
 * so this factory needs only the module. Each get calls the module again.
 */
package com.solrenix.jumbolottolibrary.di;

import app.annotations.HandlerMaintenanceInterceptor;

public final class ProvideMaintenanceModeDiscoveryInterceptorFactory implements dagger.internal.Factory<HandlerMaintenanceInterceptor> {
    private final NetworkingModule module;

    public ProvideMaintenanceModeDiscoveryInterceptorFactory(NetworkingModule module) {
        this.module = module;
    }

    @Override
    public HandlerMaintenanceInterceptor get() {
        return provideMaintenanceModeDiscoveryInterceptor(module);
    }

    public static ProvideMaintenanceModeDiscoveryInterceptorFactory create(NetworkingModule module) {
        return new ProvideMaintenanceModeDiscoveryInterceptorFactory(module);
    }

    public static HandlerMaintenanceInterceptor provideMaintenanceModeDiscoveryInterceptor(NetworkingModule instance) {
        // A null result is rejected by the check on the next line.
        HandlerMaintenanceInterceptor interceptor = instance.createMaintenanceModeDiscoveryInterceptor();
        dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }
}
