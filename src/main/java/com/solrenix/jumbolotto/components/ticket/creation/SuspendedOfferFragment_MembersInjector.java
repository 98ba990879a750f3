package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import dagger.MembersInjector;

public final class SuspendedOfferFragment_MembersInjector implements MembersInjector<SuspendedOfferFragment>
{
    private final javax.inject.Provider<AppLinkHandler> linkHandlerProvider;

    public SuspendedOfferFragment_MembersInjector(javax.inject.Provider<AppLinkHandler> linkHandlerProvider) {
        this.linkHandlerProvider = linkHandlerProvider;
    }

    public static dagger.MembersInjector<SuspendedOfferFragment> create(javax.inject.Provider<AppLinkHandler> linkHandlerProvider) {
        return new SuspendedOfferFragment_MembersInjector(linkHandlerProvider);
    }

    @Override
    public void injectMembers(SuspendedOfferFragment instance) {
        injectLinkHandler(instance, linkHandlerProvider.get());
    }

    /**
     * The parameter linkHandler is stored in the appLinkHandler field.
     */
    public static void injectLinkHandler(SuspendedOfferFragment instance, AppLinkHandler linkHandler)
    {
        instance.appLinkHandler = linkHandler;
    }
}
