package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Method names differ from the fields they set. The BrandingManager goes into offerRepository and
 * the ProductOffersManager into offersManager.
 */
public final class TicketCreationBlendedSyndicateTicketFragment_MembersInjector implements MembersInjector<TicketCreationBlendedSyndicateTicketFragment>
{
    public static void injectSegmentHelper(TicketCreationBlendedSyndicateTicketFragment instance,
            BrandingManager segmentHelper)
    {
        instance.offerRepository = segmentHelper;
    }

    public static void injectImageLoader(TicketCreationBlendedSyndicateTicketFragment instance,
            ImageLoader imageLoader)
    {
        instance.imageLoader = imageLoader;
    }

    public static void injectProductOffersManager(TicketCreationBlendedSyndicateTicketFragment instance,
            ProductOffersManager productOffersManager)
    {
        instance.offersManager = productOffersManager;
    }
}
