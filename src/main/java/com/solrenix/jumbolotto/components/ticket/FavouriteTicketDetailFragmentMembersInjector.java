package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;

import dagger.MembersInjector;

/**
 * Static setters that write injected dependencies straight into the fragment's fields. The
 * BrandingManager lands in lotteryProvider.
 */
public final class FavouriteTicketDetailFragmentMembersInjector
        implements MembersInjector<FavouriteTicketDetailFragment> {

    public static void injectImageLoader(FavouriteTicketDetailFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectHelper(FavouriteTicketDetailFragment instance, BrandingManager helper) {
        instance.lotteryProvider = helper;
    }

    public static void injectKeyboardNotifier(FavouriteTicketDetailFragment instance, KeyboardNotifier keyboardNotifier) {
        instance.keyboardNotifier=keyboardNotifier;
    }
}
