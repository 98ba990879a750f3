/*
 * Supplies DefaultFundDetailViewModelFactory to Dagger, turning plain providers into the
 * Provider-of-Lazy form that the factory takes. get() wraps each of the three providers with
 * ProviderOfLazy.create and passes them to newInstance, giving a new factory per call. A
 * ProviderOfLazy yields a new Lazy on each get, so every FundDetailViewModel built through that
 * factory gets its own Lazy wrappers over the same underlying providers.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.util.cache.Cache;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.ProviderOfLazy;

import javax.inject.Provider;

public final class DefaultFundDetailViewModelFactoryFactory implements Factory<DefaultFundDetailViewModelFactory> {
    private final Provider<CustomerDataManager> customerDataManagerProvider;

    private final Provider<JumboApi> restClientProvider;

    private final Provider<Cache> cacheProvider;

    public DefaultFundDetailViewModelFactoryFactory(Provider<CustomerDataManager> customerDataManagerProvider,
            Provider<JumboApi> restClientProvider, Provider<Cache> cacheProvider) {
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.restClientProvider = restClientProvider;
        this.cacheProvider = cacheProvider;
    }

    public static DefaultFundDetailViewModelFactoryFactory create(
            Provider<CustomerDataManager> customerDataManagerProvider, Provider<JumboApi> restClientProvider,
            Provider<Cache> cacheProvider) {
        return new DefaultFundDetailViewModelFactoryFactory(customerDataManagerProvider, restClientProvider,
                cacheProvider);
    }

    /**
     * Accepts providers that are already wrapped, for callers holding Provider-of-Lazy values. No
     * wrapping happens here.
     */
    public static DefaultFundDetailViewModelFactory newInstance(
            Provider<Lazy<CustomerDataManager>> customerDataManagerProvider,
            Provider<Lazy<JumboApi>> restClientProvider,
            Provider<Lazy<Cache>> cacheProvider) {
        return new DefaultFundDetailViewModelFactory(customerDataManagerProvider, restClientProvider, cacheProvider);
    }

    @Override
    public DefaultFundDetailViewModelFactory get() {
        // The order is customer data manager, rest client, cache, matching the newInstance
        // parameters.
        return newInstance(ProviderOfLazy.create(customerDataManagerProvider), ProviderOfLazy.create(restClientProvider),
                ProviderOfLazy.create(cacheProvider));
    }
}
