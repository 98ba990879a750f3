/*
 * Creates ProductOfferCartItemCardView instances during layout inflation. It passes along the
 * inflation context and attributes, plus a BrandingManager and an ImageLoader taken from their
 * providers.
 */
package com.solrenix.jumbolottolibrary.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import com.squareup.inject.inflation.ViewFactory;
import javax.inject.Provider;

public final class ProductOfferCartItemCardViewFactory implements ViewFactory {
  private final Provider<BrandingManager> componentsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ProductOfferCartItemCardViewFactory(Provider<BrandingManager> componentsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.componentsProvider = componentsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public View create(
      Context viewContext, AttributeSet viewAttributes) {
    // Both providers are queried on every create call, so each inflated card receives whatever
    // instances the providers yield at that moment.
    return new ProductOfferCartItemCardView(viewContext, viewAttributes, componentsProvider.get(), imageLoaderProvider.get());
  }
}
