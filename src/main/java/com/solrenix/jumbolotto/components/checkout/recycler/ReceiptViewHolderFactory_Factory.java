/*
 * A Dagger Factory that builds ReceiptViewHolderFactory from two providers. The static create
 * method makes this factory itself, while newInstance and get make the target.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptViewHolderFactory_Factory implements Factory<ReceiptViewHolderFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BrandingManager> helperProvider;

  public ReceiptViewHolderFactory_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<BrandingManager> helperProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.helperProvider = helperProvider;
  }

  public static ReceiptViewHolderFactory_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<BrandingManager> helperProvider) {
    return new ReceiptViewHolderFactory_Factory(imageLoaderProvider, helperProvider);
  }

  /**
   * The providers themselves are passed, not their values, so nothing is resolved until the built
   * factory's create runs.
   */
  public static ReceiptViewHolderFactory newInstance(Provider<ImageLoader> imageLoaderProvider,
      Provider<BrandingManager> helperProvider) {
    return new ReceiptViewHolderFactory(imageLoaderProvider, helperProvider);
  }

  @Override
  public ReceiptViewHolderFactory get() {
    // Each get returns a new ReceiptViewHolderFactory; nothing is cached here.
    return newInstance(imageLoaderProvider, helperProvider);
  }
}
