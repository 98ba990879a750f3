/*
 * Fills the branding manager and image loader fields of a DrawResultOrdersFragment from Dagger
 * providers when injectMembers runs.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DrawResultOrdersFragment_MembersInjector implements MembersInjector<DrawResultOrdersFragment> {
  private final Provider<BrandingManager> brandingManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public DrawResultOrdersFragment_MembersInjector(Provider<BrandingManager> brandingManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.brandingManagerProvider = brandingManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DrawResultOrdersFragment> create(Provider<BrandingManager> brandingManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DrawResultOrdersFragment_MembersInjector(brandingManagerProvider, imageLoaderProvider);
  }

  /**
   * Resolves both providers at call time, branding manager first. The static setters below can
   * also be called alone. They assign the fragment's fields directly, so those fields must be
   * reachable from this package.
   */
  @Override
  public void injectMembers(DrawResultOrdersFragment instance) {
    injectBrandingManager(instance, brandingManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectBrandingManager(DrawResultOrdersFragment instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectImageLoader(DrawResultOrdersFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
