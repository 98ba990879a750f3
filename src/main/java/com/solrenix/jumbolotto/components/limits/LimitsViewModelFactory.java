/*
 * Dagger factory that builds a LimitsViewModel from three providers. get() asks each provider for
 * an instance on every call and passes them to the package-private constructor, so every call
 * yields a new view model.
 */
package com.solrenix.jumbolotto.components.limits;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import app.api.JumboApi;

import javax.inject.Provider;

public final class LimitsViewModelFactory implements Factory<LimitsViewModel> {

    private final Provider<JumboApi> repositoryProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<CustomerDataManager> customerDataManagerProvider;
    public LimitsViewModelFactory(
            Provider<JumboApi> repositoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<CustomerDataManager> customerDataManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }
    /**
     * Static entry point, equivalent to calling the constructor.
     */
    public static LimitsViewModelFactory create(
            Provider<JumboApi> repositoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<CustomerDataManager> customerDataManagerProvider) {
        return new LimitsViewModelFactory(repositoryProvider, sessionManagerProvider, customerDataManagerProvider);
    }
    /**
     * Builds a view model from dependencies that are already resolved, without the providers.
     */
    public static LimitsViewModel newInstance(JumboApi repository, SessionManager sessionManager,
            CustomerDataManager customerDataManager) {
        return new LimitsViewModel(repository, sessionManager, customerDataManager);
    }
    @Override
    public LimitsViewModel get() {
        // The providers are read in constructor order: api, session manager, then customer data
        // manager.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), customerDataManagerProvider.get());
    }

}
