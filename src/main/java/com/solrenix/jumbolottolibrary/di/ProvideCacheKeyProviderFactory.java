/*
 * Dagger factory that supplies the customer accessor used to build API cache keys. It passes a
 * CustomerDataManager and a SubvariantManager to CacheModule.createCacheKeyProvider. Both managers
 * are fetched from their providers on every get. The returned accessor keeps those two instances
 * and reads the customer id and region from them each time it is asked.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.services.cache.ApiCacheKey;

import javax.inject.Provider;

public final class ProvideCacheKeyProviderFactory implements dagger.internal.Factory<ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor> {
    private final Provider<CustomerDataManager> customerDataProvider;
    private final Provider<SubvariantManager> subvariantProvider;

    public ProvideCacheKeyProviderFactory(Provider<CustomerDataManager> customerDataProvider, Provider<SubvariantManager> subvariantProvider) {
        this.customerDataProvider = customerDataProvider;
        this.subvariantProvider = subvariantProvider;
    }

    @Override
    public ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor get() {
        // Customer data comes first and the subvariant second, matching the parameter order of
        // createCacheKeyProvider.
        return provideCacheKeyProvider(customerDataProvider.get(), subvariantProvider.get());
    }

    public static ProvideCacheKeyProviderFactory create(Provider<CustomerDataManager> customerDataProvider, Provider<SubvariantManager> subvariantProvider) {
        return new ProvideCacheKeyProviderFactory(customerDataProvider, subvariantProvider);
    }

    public static ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor provideCacheKeyProvider(CustomerDataManager customerDataManager, SubvariantManager subvariantManager) {
        ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor accessor = CacheModule.createCacheKeyProvider(customerDataManager, subvariantManager);
        // createCacheKeyProvider returns a new anonymous object, so for the code shown this check
        // does not trip.
        dagger.internal.Preconditions.checkNotNullFromProvides(accessor);
        return accessor;
    }
}
