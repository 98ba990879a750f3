/*
 * Sets the five injected fields of an AutoplayListFragment from providers. The constructor or
 * create keeps one provider per dependency. injectMembers asks each provider for a value and
 * stores it through the matching static method, in this order: branding manager, image loader,
 * autoplay manager, product offers manager, segment manager.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class AutoplayListFragment_MembersInjector implements MembersInjector<AutoplayListFragment> {

    /**
     * Each static inject method writes one package-visible field directly, with no null check, and
     * can be used alone to set only that field.
     */
    public static void injectBrandingManager(AutoplayListFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectImageLoader(AutoplayListFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAutoplayManager(AutoplayListFragment instance, AutoplayManager autoplayManager) {
        instance.autoplayManager = autoplayManager;
    }

    public static void injectProductOffersManager(AutoplayListFragment instance, ProductOffersManager productOffersManager) {
        instance.productOffersManager = productOffersManager;
    }

    public static void injectSegmentManager(AutoplayListFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

  /**
   * helperProvider supplies the BrandingManager; each of the other providers is named after the
   * type it supplies.
   */
  private final javax.inject.Provider<BrandingManager> helperProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private final javax.inject.Provider<AutoplayManager> autoplayManagerProvider;
  private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public AutoplayListFragment_MembersInjector(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AutoplayManager> autoplayManagerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.helperProvider = helperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.autoplayManagerProvider = autoplayManagerProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<AutoplayListFragment> create(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AutoplayManager> autoplayManagerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new AutoplayListFragment_MembersInjector(helperProvider, imageLoaderProvider, autoplayManagerProvider, productOffersManagerProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(AutoplayListFragment instance) {
    // AutoplayListFragment.onCreate calls autoplayManager.autoplayPages(), and its adapter passes
    // imageLoader and brandingManager to AutoplayViewHolder, so this must run before those. Every
    // provider is read on each injection, so a provider that returns null only shows up when one
    // of those fields is used.
    injectBrandingManager(instance, helperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAutoplayManager(instance, autoplayManagerProvider.get());
    injectProductOffersManager(instance, productOffersManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}
