/*
 * Builds SocialGroupViewModel instances from the providers of its two dependencies, the syndicates
 * manager and the session manager. get() asks both providers on every call and returns a new view
 * model each time. newInstance builds one directly from values instead.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialGroupViewModelFactory implements Factory<SocialGroupViewModel>
{
    private final Provider<SocialSyndicatesManager> managerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    public SocialGroupViewModelFactory(Provider<SocialSyndicatesManager> managerProvider,
            Provider<SessionManager> sessionManagerProvider)
    {
        this.managerProvider = managerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Returns a new SocialGroupViewModel on every call; it does not cache one.
     */
    @Override
    public SocialGroupViewModel get()
    {
        return new SocialGroupViewModel(managerProvider.get(), sessionManagerProvider.get());
    }

    public static SocialGroupViewModelFactory create(
            Provider<SocialSyndicatesManager> managerProvider, Provider<SessionManager> sessionManagerProvider)
    {
        return new SocialGroupViewModelFactory(managerProvider, sessionManagerProvider);
    }

    /**
     * Builds the view model from values already in hand, without going through the providers.
     */
    public static SocialGroupViewModel newInstance(SocialSyndicatesManager syndicatesManager,
            SessionManager sessionManager)
    {
        return new SocialGroupViewModel(syndicatesManager, sessionManager);
    }
}
