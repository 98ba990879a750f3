/*
 * Supplies AppCenterInitializer instances for Dagger. Each get call builds a new initializer and
 * hands it the CustomerDataManager provider wrapped by DoubleCheck.lazy, so the manager is looked
 * up only when the initializer first asks for it and is then reused.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCenterInitializerFactory implements Factory<AppCenterInitializer> {
    private final Provider<CustomerDataManager> customerDataProvider;

    public AppCenterInitializerFactory(Provider<CustomerDataManager> customerDataProvider) {
        this.customerDataProvider = customerDataProvider;
    }

    public static AppCenterInitializerFactory create(Provider<CustomerDataManager> customerDataProvider) {
        return new AppCenterInitializerFactory(customerDataProvider);
    }

    public static AppCenterInitializer newInstance(Lazy<CustomerDataManager> customerDataProvider) {
        return new AppCenterInitializer(customerDataProvider);
    }

    @Override
    public AppCenterInitializer get() {
        // Each call creates a fresh Lazy wrapper, so two initializers never share one cached
        // CustomerDataManager lookup.
        return newInstance(DoubleCheck.lazy(customerDataProvider));
    }
}
