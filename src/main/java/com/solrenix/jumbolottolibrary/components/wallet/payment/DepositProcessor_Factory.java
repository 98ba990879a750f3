package com.solrenix.jumbolottolibrary.components.wallet.payment;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.e_2;

import k.a.a;

import network.services.api.ApiService;

/**
 * Creates a new DepositProcessor on every get(). The two providers are only held until then.
 */
public final class DepositProcessor_Factory implements e_2<DepositProcessor> {
    private final a<ApiService> apiServiceProvider;

    private final a<CustomerDataManager> customerDataManagerProvider;

    public DepositProcessor_Factory(a<ApiService> apiServiceProvider,
                                    a<CustomerDataManager> customerDataManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    @Override
    public DepositProcessor get() {
        // Both providers go through dagger.internal.d.a because newInstance expects h.a arguments,
        // not resolved values.
        return newInstance(dagger.internal.d.a(apiServiceProvider), dagger.internal.d.a(customerDataManagerProvider));
    }

    public static DepositProcessor_Factory create(a<ApiService> apiServiceProvider,
                                                  a<CustomerDataManager> customerDataManagerProvider) {
        return new DepositProcessor_Factory(apiServiceProvider, customerDataManagerProvider);
    }

    public static DepositProcessor newInstance(h.a<ApiService> apiService,
                                        h.a<CustomerDataManager> customerDataManager) {
        return new DepositProcessor(apiService, customerDataManager);
    }
}
