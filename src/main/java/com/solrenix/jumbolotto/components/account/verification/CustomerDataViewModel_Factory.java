/*
 * Supplies CustomerDataViewModel objects, taking the customer data manager from its provider each
 * time get is called.
 */
package com.solrenix.jumbolotto.components.account.verification;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDataViewModel_Factory implements Factory<CustomerDataViewModel> {
    private final Provider<CustomerDataManager> customerDataManagerProvider;

    public CustomerDataViewModel_Factory(Provider<CustomerDataManager> customerDataManagerProvider) {
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    public static CustomerDataViewModel_Factory create(
            Provider<CustomerDataManager> customerDataManagerProvider) {
        return new CustomerDataViewModel_Factory(customerDataManagerProvider);
    }

    /**
     * Calls the package-private constructor, which this class can reach because it is in the same
     * package as the view model.
     */
    public static CustomerDataViewModel newInstance(CustomerDataManager customerDataManager) {
        return new CustomerDataViewModel(customerDataManager);
    }

    @Override
    public CustomerDataViewModel get() {
        // Builds a new view model on every get; whether the manager instance is shared depends on
        // the provider's scope.
        return newInstance(customerDataManagerProvider.get());
    }
}
