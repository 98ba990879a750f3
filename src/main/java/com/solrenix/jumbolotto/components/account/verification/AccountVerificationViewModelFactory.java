/*
 * Builds an AccountVerificationViewModel for a given SavedStateHandle, supplying the other
 * constructor arguments from injected providers. It stores the providers rather than their values,
 * so each create call pulls instances from them at that moment instead of reusing ones captured
 * when the factory was built.
 */
package com.solrenix.jumbolotto.components.account.verification;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.Lazy;

import javax.inject.Provider;

public final class AccountVerificationViewModelFactory implements AccountVerificationViewModel.Creator {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<CustomerDataManager> customerDataManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<Context> contextProvider;

    /**
     * Yields a Lazy wrapper around the API instead of the API itself, so the view model gets a
     * handle it can resolve later rather than a client built during create.
     */
    private final Provider<Lazy<JumboApi>> apiLazyProvider;

    public AccountVerificationViewModelFactory(Provider<SessionManager> sessionManagerProvider,
                                               Provider<CustomerDataManager> customerDataManagerProvider,
                                               Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider,
                                               Provider<Lazy<JumboApi>> apiLazyProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.contextProvider = contextProvider;
        this.apiLazyProvider = apiLazyProvider;
    }

    @Override
    public AccountVerificationViewModel create(SavedStateHandle savedStateHandle) {
        // Every call invokes get on all five providers. Whether two view models share the same
        // session, config or context object therefore depends on how those providers are scoped,
        // not on this class.
        return new AccountVerificationViewModel(sessionManagerProvider.get(), customerDataManagerProvider.get(), configManagerProvider.get(), contextProvider.get(), this.apiLazyProvider.get(), savedStateHandle);
    }
}
