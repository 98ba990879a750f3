/*
 * Field injector for FAQFragment. injectMembers sets imageLoader from one provider's get() and
 * stores the second provider itself in imageLoaderProvider, which the FAQ adapter passes to the
 * translation row factory. Injection must precede onViewCreated, where that adapter is
 * constructed.
 */
package com.solrenix.jumbolotto.components.about;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQFragment_MembersInjector implements MembersInjector<FAQFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ImageLoader> imageLoaderProviderProvider;

  public FAQFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoader> imageLoaderProviderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
  }

  public static dagger.MembersInjector<FAQFragment> create(Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoader> imageLoaderProviderProvider) {
    return new FAQFragment_MembersInjector(imageLoaderProvider, imageLoaderProviderProvider);
  }

  @Override
  public void injectMembers(FAQFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    // The provider is stored as is, not resolved, so loaders are obtained only when requested.
    injectImageLoaderProvider(instance, imageLoaderProviderProvider);
  }

  public static void injectImageLoader(FAQFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageLoaderProvider(FAQFragment instance,
      Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
