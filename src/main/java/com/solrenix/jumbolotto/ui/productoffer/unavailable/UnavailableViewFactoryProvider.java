/*
 * Dagger factory that produces UnavailableViewFactory instances. Both get and the static
 * newInstance pass the ImageLoader provider itself, not a resolved loader, so loaders are fetched
 * later, once per view holder.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;

public final class UnavailableViewFactoryProvider implements dagger.internal.Factory<UnavailableViewFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public UnavailableViewFactoryProvider(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static UnavailableViewFactoryProvider create(Provider<ImageLoader> imageLoaderProvider) {
    return new UnavailableViewFactoryProvider(imageLoaderProvider);
  }

  public static UnavailableViewFactory newInstance(Provider<ImageLoader> imageLoaderProvider) {
    return new UnavailableViewFactory(imageLoaderProvider);
  }

  @Override
  public UnavailableViewFactory get() {
    // Each get call constructs a new UnavailableViewFactory around the same shared provider.
    return newInstance(imageLoaderProvider);
  }
}
