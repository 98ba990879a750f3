/*
 * Supplies AccountVerificationViewModelFactory objects to the dependency graph. It holds plain
 * providers for all five dependencies. In get, the first four pass straight through, and the API
 * provider is adapted with ProviderOfLazy to match the Provider<Lazy<JumboApi>> parameter of the
 * factory's constructor. The static create builds this supplier. The static newInstance builds the
 * view model factory directly from providers that are already in the right shape.
 */
package com.solrenix.jumbolotto.components.account.verification;

import android.content.Context;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.ProviderOfLazy;

import dagger.Lazy;

import javax.inject.Provider;

public final class AccountVerificationViewModelFactory_Factory implements Factory<AccountVerificationViewModelFactory> {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<CustomerDataManager> customerDataManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<Context> contextProvider;

    /**
     * Unlike the matching constructor parameter of the view model factory, this is a plain API
     * provider; the Lazy wrapping is applied in get.
     */
    private final Provider<JumboApi> apiProvider;

    public AccountVerificationViewModelFactory_Factory(Provider<SessionManager> sessionManagerProvider,
                                                       Provider<CustomerDataManager> customerDataManagerProvider,
                                                       Provider<ConfigManager> configManagerProvider,
                                                       Provider<Context> contextProvider, Provider<JumboApi> apiProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static AccountVerificationViewModelFactory_Factory create(
            Provider<SessionManager> sessionManagerProvider,
            Provider<CustomerDataManager> customerDataManagerProvider,
            Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider,
            Provider<JumboApi> apiProvider) {
        return new AccountVerificationViewModelFactory_Factory(sessionManagerProvider, customerDataManagerProvider, configManagerProvider, contextProvider, apiProvider);
    }

    /**
     * Expects the API provider already wrapped as Provider<Lazy<JumboApi>>, so a caller holding
     * only a plain provider must adapt it first, as get does.
     */
    public static AccountVerificationViewModelFactory newInstance(
            Provider<SessionManager> sessionManagerProvider,
            Provider<CustomerDataManager> customerDataManagerProvider,
            Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider,
            Provider<Lazy<JumboApi>> apiProvider) {
        return new AccountVerificationViewModelFactory(sessionManagerProvider, customerDataManagerProvider, configManagerProvider, contextProvider, apiProvider);
    }

    @Override
    public AccountVerificationViewModelFactory get() {
        // Resolves none of the providers here and only hands them on. ProviderOfLazy.create turns
        // the plain API provider into one whose values are Lazy handles over it, so the API is not
        // built until a view model asks for it.
        return newInstance(sessionManagerProvider, customerDataManagerProvider, configManagerProvider, contextProvider, ProviderOfLazy.create(apiProvider));
    }
}
