/*
 * Supplies a SuspendedOfferFragment with its AppLinkHandler. The provider given to create or the
 * constructor is kept, and each injectMembers call takes one handler from it and assigns it to the
 * appLinkHandler field through injectAppLinkHandler, which can also be called directly with a
 * handler.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import dagger.MembersInjector;

public final class SuspendedOfferFragment_MembersInjector implements MembersInjector<SuspendedOfferFragment>
{
    private final javax.inject.Provider<AppLinkHandler> appLinkHandlerProvider;

    public SuspendedOfferFragment_MembersInjector(javax.inject.Provider<AppLinkHandler> appLinkHandlerProvider) {
        this.appLinkHandlerProvider = appLinkHandlerProvider;
    }

    public static dagger.MembersInjector<SuspendedOfferFragment> create(javax.inject.Provider<AppLinkHandler> appLinkHandlerProvider) {
        return new SuspendedOfferFragment_MembersInjector(appLinkHandlerProvider);
    }

    @Override
    public void injectMembers(SuspendedOfferFragment instance) {
        injectAppLinkHandler(instance, appLinkHandlerProvider.get());
    }

    public static void injectAppLinkHandler(SuspendedOfferFragment instance, AppLinkHandler appLinkHandler)
    {
        instance.appLinkHandler = appLinkHandler;
    }
}
