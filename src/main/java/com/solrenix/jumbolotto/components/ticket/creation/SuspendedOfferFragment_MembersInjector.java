package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import dagger.MembersInjector;

public final class SuspendedOfferFragment_MembersInjector implements MembersInjector<SuspendedOfferFragment>
{
    /**
     * The parameter linkHandler is stored in the appLinkHandler field.
     */
    public static void injectLinkHandler(SuspendedOfferFragment instance, AppLinkHandler linkHandler)
    {
        instance.appLinkHandler = linkHandler;
    }
}
