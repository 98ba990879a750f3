package com.solrenix.jumbolotto.components.ticket.creation;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class TicketCreationLotteryTicketFragment_MembersInjector implements MembersInjector<TicketCreationLotteryTicketFragment>
{
    public static void injectSegmentHelper(TicketCreationLotteryTicketFragment instance,
            BrandingManager segmentHelper)
    {
        instance.segmentHelper = segmentHelper;
    }

    public static void injectImageLoader(TicketCreationLotteryTicketFragment instance,
            ImageLoader imageLoader)
    {
        instance.imageLoader = imageLoader;
    }

    /**
     * The tracker is a JumboApi. loadOffers uses it to fetch statistics.
     */
    public static void injectTracker(TicketCreationLotteryTicketFragment instance, JumboApi tracker)
    {
        instance.tracker = tracker;
    }

    public static void injectProductOffersManager(TicketCreationLotteryTicketFragment instance,
            ProductOffersManager productOffersManager)
    {
        instance.productOffersManager = productOffersManager;
    }

    public static void injectSegmentManager(TicketCreationLotteryTicketFragment instance,
            SegmentManager segmentManager)
    {
        instance.segmentManager = segmentManager;
    }
}
