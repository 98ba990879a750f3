/*
 * Fills three fields of a TicketCreationBlendedSyndicateTicketFragment, brandingManager,
 * imageLoader and offersManager, from providers handed to create or the constructor. injectMembers
 * pulls one value from each provider and routes it through its own static setter. Each setter only
 * assigns its field, so it can be called alone to set one dependency without touching the others.
 * Values are assigned as they come, with no null check.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class TicketCreationBlendedSyndicateTicketFragment_MembersInjector implements MembersInjector<TicketCreationBlendedSyndicateTicketFragment>
{
    private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;

    public TicketCreationBlendedSyndicateTicketFragment_MembersInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
        this.brandingManagerProvider = brandingManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.productOffersManagerProvider = productOffersManagerProvider;
    }

    public static dagger.MembersInjector<TicketCreationBlendedSyndicateTicketFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
        return new TicketCreationBlendedSyndicateTicketFragment_MembersInjector(brandingManagerProvider, imageLoaderProvider, productOffersManagerProvider);
    }

    @Override
    public void injectMembers(TicketCreationBlendedSyndicateTicketFragment instance) {
        // Every provider is queried on each call, so injecting twice replaces all three fields
        // with whatever the providers return at that moment.
        injectBrandingManager(instance, brandingManagerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectOffersManager(instance, productOffersManagerProvider.get());
    }

    public static void injectBrandingManager(TicketCreationBlendedSyndicateTicketFragment instance,
            BrandingManager brandingManager)
    {
        instance.brandingManager = brandingManager;
    }

    public static void injectImageLoader(TicketCreationBlendedSyndicateTicketFragment instance,
            ImageLoader imageLoader)
    {
        instance.imageLoader = imageLoader;
    }

    /**
     * Named for the fragment field offersManager, not for the ProductOffersManager type that feeds
     * it.
     */
    public static void injectOffersManager(TicketCreationBlendedSyndicateTicketFragment instance,
            ProductOffersManager productOffersManager)
    {
        instance.offersManager = productOffersManager;
    }
}
