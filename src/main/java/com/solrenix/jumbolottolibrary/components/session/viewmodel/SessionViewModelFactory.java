/*
 * Lets Dagger create SessionViewModel objects from a SessionManager and a CustomerDataManager.
 * get() resolves both providers at call time and passes them to newInstance, which calls the
 * constructor. Each call therefore produces a new ViewModel, and that ViewModel registers its own
 * session listener.
 */
package com.solrenix.jumbolottolibrary.components.session.viewmodel;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewModelFactory implements Factory<SessionViewModel> {

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<CustomerDataManager> customerDataManagerProvider;

    public SessionViewModelFactory(Provider<SessionManager> sessionManagerProvider,
                                   Provider<CustomerDataManager> customerDataManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    /**
     * Static entry point matching the constructor; it keeps both providers unread until get().
     */
    public static SessionViewModelFactory create(Provider<SessionManager> sessionManagerProvider,
                                                 Provider<CustomerDataManager> customerDataManagerProvider) {
        return new SessionViewModelFactory(sessionManagerProvider, customerDataManagerProvider);
    }

    /**
     * Direct construction path for callers that already have both managers; the constructor still
     * subscribes to session changes, so the result needs onCleared to run to remove that listener.
     */
    public static SessionViewModel newInstance(SessionManager sessionManager, CustomerDataManager customerDataManager) {
        return new SessionViewModel(sessionManager, customerDataManager);
    }

    @Override
    public SessionViewModel get() {
        // The SessionManager provider is read before the CustomerDataManager provider, in the
        // constructor's argument order.
        return newInstance(sessionManagerProvider.get(), customerDataManagerProvider.get());
    }
}
