package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Dagger member injection for AutoplayDetailFragment, despite this class's name. It sets the
 * branding manager and image loader fields directly.
 */
public final class AutoplayItemMembersInjector implements MembersInjector<AutoplayDetailFragment> {
    public static void injectHelper(AutoplayDetailFragment instance, BrandingManager helper) {
        instance.brandingManager = helper;
    }

    public static void injectImageLoader(AutoplayDetailFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
