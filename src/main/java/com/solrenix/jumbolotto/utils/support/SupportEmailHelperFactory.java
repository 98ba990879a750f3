/*
 * Dagger factory for SupportEmailHelper that keeps one provider for each constructor argument:
 * session manager, customer data manager, activity and edition. Each get() pulls a value from all
 * four providers and passes them to newInstance, which calls the constructor, so every call
 * returns a new helper. create() and newInstance() let code build the factory or the helper
 * without the surrounding injection wiring.
 */
package com.solrenix.jumbolotto.utils.support;

import android.app.Activity;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

public final class SupportEmailHelperFactory implements Factory<SupportEmailHelper> {
    /**
     * Providers are stored rather than values, so no dependency is resolved until get() runs.
     */
    private final javax.inject.Provider<SessionManager> sessionManagerProvider;

    private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

    private final javax.inject.Provider<Activity> activityProvider;

    private final javax.inject.Provider<Edition> editionProvider;

    public SupportEmailHelperFactory(javax.inject.Provider<SessionManager> sessionManagerProvider,
                                     javax.inject.Provider<CustomerDataManager> customerDataManagerProvider,
                                     javax.inject.Provider<Activity> activityProvider,
                                     javax.inject.Provider<Edition> editionProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.activityProvider = activityProvider;
        this.editionProvider = editionProvider;
    }

    public static SupportEmailHelperFactory create(javax.inject.Provider<SessionManager> sessionManagerProvider,
                                                   javax.inject.Provider<CustomerDataManager> customerDataManagerProvider,
                                                   javax.inject.Provider<Activity> activityProvider,
                                                   javax.inject.Provider<Edition> editionProvider) {
        return new SupportEmailHelperFactory(sessionManagerProvider, customerDataManagerProvider,
                activityProvider, editionProvider);
    }

    /**
     * Static entry point that bypasses the providers entirely and forwards its four arguments
     * unchanged to the constructor.
     */
    public static SupportEmailHelper newInstance(SessionManager sessionManager,
                                                 CustomerDataManager customerDataManager,
                                                 Activity activity,
                                                 Edition edition) {
        return new SupportEmailHelper(sessionManager, customerDataManager,
                activity, edition);
    }

    /**
     * Nothing is cached: each call reads all four providers again, so the helper gets whatever
     * Activity the activity provider supplies at that moment.
     */
    @Override
    public SupportEmailHelper get() {
        return newInstance(sessionManagerProvider.get(), customerDataManagerProvider.get(),
                activityProvider.get(), editionProvider.get());
    }
}
