/*
 * Fills the two dependencies of an AutoplayDetailFragment from providers. create or the
 * constructor keeps a BrandingManager provider and an ImageLoader provider, and each injectMembers
 * call asks both for a value and stores it through the static inject methods, which can also be
 * called on their own to set one field.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Dagger member injection for AutoplayDetailFragment. It sets the
 * branding manager and image loader fields directly.
 */
public final class AutoplayDetailFragment_MembersInjector implements MembersInjector<AutoplayDetailFragment> {
    public static void injectBrandingManager(AutoplayDetailFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectImageLoader(AutoplayDetailFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

  /**
   * helperProvider supplies the BrandingManager, and imageLoaderProvider supplies the ImageLoader.
   */
  private final javax.inject.Provider<BrandingManager> helperProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public AutoplayDetailFragment_MembersInjector(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.helperProvider = helperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<AutoplayDetailFragment> create(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new AutoplayDetailFragment_MembersInjector(helperProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AutoplayDetailFragment instance) {
    // Both providers are read on every call, so injecting the same fragment again overwrites both
    // fields with whatever the providers return then.
    injectBrandingManager(instance, helperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
