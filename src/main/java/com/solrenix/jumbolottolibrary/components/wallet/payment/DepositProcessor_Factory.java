/*
 * Dagger factory for DepositProcessor. It stores providers for JumboApi and CustomerDataManager
 * and, on each get(), builds a new DepositProcessor through newInstance. create wraps the two
 * providers in a factory.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.JumboApi;

public final class DepositProcessor_Factory implements Factory<DepositProcessor> {
    /**
     * Kept unresolved. The DoubleCheck.lazy wrapper made in get() produces the value on its first
     * Lazy.get() and then caches it for that DepositProcessor only, since every get() makes new
     * wrappers.
     */
    private final Provider<JumboApi> apiServiceProvider;

    private final Provider<CustomerDataManager> customerDataManagerProvider;

    public DepositProcessor_Factory(Provider<JumboApi> apiServiceProvider,
                                    Provider<CustomerDataManager> customerDataManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    @Override
    public DepositProcessor get() {
        // Both providers go through DoubleCheck.lazy because newInstance expects Lazy arguments,
        // not resolved values.
        return newInstance(dagger.internal.DoubleCheck.lazy(apiServiceProvider), dagger.internal.DoubleCheck.lazy(customerDataManagerProvider));
    }

    public static DepositProcessor_Factory create(Provider<JumboApi> apiServiceProvider,
                                                  Provider<CustomerDataManager> customerDataManagerProvider) {
        return new DepositProcessor_Factory(apiServiceProvider, customerDataManagerProvider);
    }

    /**
     * Passes the Lazy values straight to the constructor, so whoever calls it chooses whether they
     * are already resolved.
     */
    public static DepositProcessor newInstance(dagger.Lazy<JumboApi> apiService,
                                        dagger.Lazy<CustomerDataManager> customerDataManager) {
        return new DepositProcessor(apiService, customerDataManager);
    }
}
