/*
 * Dagger factory that obtains a Cache from NetworkingModule.createApiCache, passing a boolean read
 * from enabledProvider on every get() and rejecting a null result with NullPointerException.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Factory<Cache> {
    private final NetworkingModule module;
    private final Provider<Boolean> enabledProvider;

    public CacheFactory(NetworkingModule module, Provider<Boolean> enabledProvider) {
        this.module = module;
        this.enabledProvider = enabledProvider;
    }

    public static CacheFactory create(NetworkingModule module, Provider<Boolean> enabledProvider) {
        return new CacheFactory(module, enabledProvider);
    }

    public static Cache provideCache(NetworkingModule module, boolean enabled) {
        Cache cache = module.createApiCache(enabled);
        Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }

    @Override
    public Cache get() {
        // The Boolean is unboxed here, so a null from enabledProvider fails with
        // NullPointerException before createApiCache runs.
        return provideCache(this.module, this.enabledProvider.get().booleanValue());
    }
}
