package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Static helpers that write the branding manager and image loader straight into the fragment's
 * fields.
 */
public final class DrawResultOrdersFragment_MembersInjector implements MembersInjector<DrawResultOrdersFragment> {
  private final Provider<BrandingManager> repositoryProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public DrawResultOrdersFragment_MembersInjector(Provider<BrandingManager> repositoryProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DrawResultOrdersFragment> create(Provider<BrandingManager> repositoryProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DrawResultOrdersFragment_MembersInjector(repositoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DrawResultOrdersFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectRepository(DrawResultOrdersFragment instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectImageLoader(DrawResultOrdersFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
