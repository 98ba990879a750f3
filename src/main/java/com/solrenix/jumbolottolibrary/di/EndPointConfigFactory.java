/*
 * Dagger factory whose only input is the module: get() returns whatever
 * NetworkingModule.provideEndPointConfig yields, after a non-null check.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndPointConfigFactory implements Factory<EndPointConfig> {
    private final NetworkingModule module;

    public EndPointConfigFactory(NetworkingModule module) {
        this.module = module;
    }

    public static EndPointConfigFactory create(NetworkingModule module) {
        return new EndPointConfigFactory(module);
    }

    public static EndPointConfig provideEndPointConfig(NetworkingModule module) {
        EndPointConfig config = module.provideEndPointConfig();
        // A null EndPointConfig throws NullPointerException here instead of reaching injection
        // sites.
        Preconditions.checkNotNullFromProvides(config);
        return config;
    }

    @Override
    public EndPointConfig get() {
        return provideEndPointConfig(this.module);
    }
}
