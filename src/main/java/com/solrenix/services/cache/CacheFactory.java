/*
 * Supplies ApiCacheKeyFactory instances for dependency injection, each built from a
 * CustomerAccessor taken from the provider.
 */
package com.solrenix.services.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<ApiCacheKey.ApiCacheKeyFactory> {

    private final Provider<ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor> customerAccessorProvider;

    public CacheFactory(Provider<ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor> customerAccessorProvider) {
        this.customerAccessorProvider = customerAccessorProvider;
    }

    public static CacheFactory create(Provider<ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor> customerAccessorProvider) {
        return new CacheFactory(customerAccessorProvider);
    }

    public static ApiCacheKey.ApiCacheKeyFactory newInstance(ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor customerAccessor) {
        return new ApiCacheKey.ApiCacheKeyFactory(customerAccessor);
    }

    @Override
    public ApiCacheKey.ApiCacheKeyFactory get() {
        // Asks the provider for an accessor on every call and returns a new factory each time;
        // this class keeps no instance of its own.
        return newInstance(customerAccessorProvider.get());
    }

}
