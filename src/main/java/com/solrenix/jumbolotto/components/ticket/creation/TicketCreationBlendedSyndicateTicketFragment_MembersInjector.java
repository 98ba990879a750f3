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
    private final javax.inject.Provider<BrandingManager> segmentHelperProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;

    public TicketCreationBlendedSyndicateTicketFragment_MembersInjector(javax.inject.Provider<BrandingManager> segmentHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
        this.segmentHelperProvider = segmentHelperProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.productOffersManagerProvider = productOffersManagerProvider;
    }

    public static dagger.MembersInjector<TicketCreationBlendedSyndicateTicketFragment> create(javax.inject.Provider<BrandingManager> segmentHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
        return new TicketCreationBlendedSyndicateTicketFragment_MembersInjector(segmentHelperProvider, imageLoaderProvider, productOffersManagerProvider);
    }

    @Override
    public void injectMembers(TicketCreationBlendedSyndicateTicketFragment instance) {
        injectSegmentHelper(instance, segmentHelperProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectProductOffersManager(instance, productOffersManagerProvider.get());
    }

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
