/*
 * Sets five dependencies of a TicketCreationLotteryTicketFragment from providers: the
 * BrandingManager field segmentHelper, imageLoader, the JumboApi field tracker,
 * productOffersManager and segmentManager. Both create and the constructor only store the five
 * providers. injectMembers reads one value from each provider and passes it to the matching static
 * setter, which assigns the package-visible field. The fragment reads these fields from
 * onViewCreated and loadOffers on, so injection must finish before those run.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class TicketCreationLotteryTicketFragment_MembersInjector implements MembersInjector<TicketCreationLotteryTicketFragment>
{
    private final javax.inject.Provider<BrandingManager> segmentHelperProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<JumboApi> trackerProvider;
    private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;
    private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

    /**
     * The five parameter types are all distinct, so swapping two arguments fails to compile
     * instead of cross-wiring fields.
     */
    public TicketCreationLotteryTicketFragment_MembersInjector(javax.inject.Provider<BrandingManager> segmentHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<JumboApi> trackerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        this.segmentHelperProvider = segmentHelperProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.trackerProvider = trackerProvider;
        this.productOffersManagerProvider = productOffersManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
    }

    public static dagger.MembersInjector<TicketCreationLotteryTicketFragment> create(javax.inject.Provider<BrandingManager> segmentHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<JumboApi> trackerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        return new TicketCreationLotteryTicketFragment_MembersInjector(segmentHelperProvider, imageLoaderProvider, trackerProvider, productOffersManagerProvider, segmentManagerProvider);
    }

    /**
     * Each call queries every provider again. The setters do not depend on each other, so their
     * order has no effect.
     */
    @Override
    public void injectMembers(TicketCreationLotteryTicketFragment instance) {
        injectSegmentHelper(instance, segmentHelperProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectProductOffersManager(instance, productOffersManagerProvider.get());
        injectSegmentManager(instance, segmentManagerProvider.get());
    }

    /**
     * Named after the fragment field segmentHelper even though it takes a BrandingManager.
     */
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
     * The JumboApi goes into tracker, which the fragment uses to fetch statistics.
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
