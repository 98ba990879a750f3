/*
 * Dagger members injector for SyndicateInformationDialog that fills its brandingManager and
 * imageLoader fields. Both providers are kept from construction. Each injectMembers call takes one
 * value from each, branding first and then the image loader, and assigns them through the static
 * setters. Those setters write the package-visible fields directly and can also be used on their
 * own.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class SyndicateInformationDialogInjector implements MembersInjector<SyndicateInformationDialog> {
    private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public SyndicateInformationDialogInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        this.brandingManagerProvider = brandingManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector<SyndicateInformationDialog> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        return new SyndicateInformationDialogInjector(brandingManagerProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(SyndicateInformationDialog instance) {
        // The two assignments do not depend on each other, so their order only matters if a
        // provider's get() has side effects.
        injectBrandingManager(instance, brandingManagerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }


    public static void injectBrandingManager(SyndicateInformationDialog instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectImageLoader(SyndicateInformationDialog instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
