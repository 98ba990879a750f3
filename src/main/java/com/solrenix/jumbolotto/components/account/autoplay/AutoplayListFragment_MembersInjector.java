package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class AutoplayListFragment_MembersInjector implements MembersInjector<AutoplayListFragment> {

    public static void injectBrandingManager(AutoplayListFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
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

  private final javax.inject.Provider<BrandingManager> helperProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private final javax.inject.Provider<AutoplayManager> fragmentHelperProvider;
  private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public AutoplayListFragment_MembersInjector(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AutoplayManager> fragmentHelperProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.helperProvider = helperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<AutoplayListFragment> create(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AutoplayManager> fragmentHelperProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new AutoplayListFragment_MembersInjector(helperProvider, imageLoaderProvider, fragmentHelperProvider, productOffersManagerProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(AutoplayListFragment instance) {
    injectBrandingManager(instance, helperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFragmentHelper(instance, fragmentHelperProvider.get());
    injectProductOffersManager(instance, productOffersManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}
