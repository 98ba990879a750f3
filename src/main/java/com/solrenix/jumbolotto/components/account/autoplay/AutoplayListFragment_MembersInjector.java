package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class AutoplayListFragment_MembersInjector implements MembersInjector<AutoplayListFragment> {

    public static void injectHelper(AutoplayListFragment instance, BrandingManager helper) {
        instance.componentHelper = helper;
    }

    public static void injectImageLoader(AutoplayListFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectFragmentHelper(AutoplayListFragment instance, AutoplayManager fragmentHelper) {
        instance.fragmentHelper = fragmentHelper;
    }

    public static void injectProductOffersManager(AutoplayListFragment instance, ProductOffersManager productOffersManager) {
        instance.productOffersManager = productOffersManager;
    }

    public static void injectSegmentManager(AutoplayListFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }
}
