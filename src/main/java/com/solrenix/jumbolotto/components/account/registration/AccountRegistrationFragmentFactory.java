/*
 * Builds AccountRegistrationFragment objects for Dagger injection. It keeps one Provider for each
 * constructor argument. On each get() call it asks every provider for a value and passes the three
 * values to the fragment's constructor in parameter order. The static create and newInstance
 * methods build the factory from providers, or the fragment from ready values, without needing a
 * factory instance.
 */
package com.solrenix.jumbolotto.components.account.registration;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRegistrationFragmentFactory implements Factory<AccountRegistrationFragment> {
    private final Provider<CustomerDataManager> customerDataManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;

    public AccountRegistrationFragmentFactory(Provider<CustomerDataManager> customerDataManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ConfigManager> configManagerProvider) {
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.configManagerProvider = configManagerProvider;
    }

    public static AccountRegistrationFragmentFactory create(Provider<CustomerDataManager> customerDataManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ConfigManager> configManagerProvider) {
        return new AccountRegistrationFragmentFactory(customerDataManagerProvider, sessionManagerProvider, configManagerProvider);
    }

    /**
     * Argument order must match the AccountRegistrationFragment constructor: the customer data
     * manager, then the session manager, then the config manager.
     */
    public static AccountRegistrationFragment newInstance(CustomerDataManager customerDataManager, SessionManager sessionManager, ConfigManager configManager) {
        return new AccountRegistrationFragment(customerDataManager, sessionManager, configManager);
    }

    /**
     * Each call asks all three providers again and always returns a new fragment. Whether the
     * managers are shared between fragments depends on how each Provider is scoped.
     */
    @Override
    public AccountRegistrationFragment get() {
        return newInstance(customerDataManagerProvider.get(), sessionManagerProvider.get(), configManagerProvider.get());
    }
}
