package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class SyndicateInformationDialogInjector implements MembersInjector<SyndicateInformationDialog> {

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
