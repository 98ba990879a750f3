/*
 * Implements FundDetailViewModelFactory by pairing a caller's tag with injected dependencies. Each
 * create call asks the three providers for a Lazy of CustomerDataManager, JumboApi and Cache and
 * passes them, with the tag, to a new FundDetailViewModel. The view model therefore decides when
 * each dependency is actually resolved.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.util.cache.Cache;

import app.api.JumboApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class DefaultFundDetailViewModelFactory implements FundDetailViewModel.FundDetailViewModelFactory {
    private final Provider<Lazy<CustomerDataManager>> customerDataManagerProvider;

    private final Provider<Lazy<JumboApi>> restClientProvider;

    private final Provider<Lazy<Cache>> cacheProvider;

    public DefaultFundDetailViewModelFactory(
            Provider<Lazy<CustomerDataManager>> customerDataManagerProvider,
            Provider<Lazy<JumboApi>> restClientProvider,
            Provider<Lazy<Cache>> cacheProvider) {
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.restClientProvider = restClientProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public FundDetailViewModel create(String tag) {
        // Every call builds a separate view model and passes the tag through unchanged, after the
        // customer data manager, rest client and cache.
        return new FundDetailViewModel(
                customerDataManagerProvider.get(), restClientProvider.get(), cacheProvider.get(), tag);
    }
}
