package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class SyndicateInformationDialogInjector implements MembersInjector<SyndicateInformationDialog> {
    private final javax.inject.Provider<BrandingManager> helperProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public SyndicateInformationDialogInjector(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        this.helperProvider = helperProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector<SyndicateInformationDialog> create(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        return new SyndicateInformationDialogInjector(helperProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(SyndicateInformationDialog instance) {
        injectHelper(instance, helperProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }


    /**
     * Each method sets one field directly; both must have run before the dialog uses
     * brandingManager or imageLoader.
     */
    public static void injectHelper(SyndicateInformationDialog instance, BrandingManager helper) {
        instance.brandingManager = helper;
    }

    public static void injectImageLoader(SyndicateInformationDialog instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
