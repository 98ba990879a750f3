package com.solrenix.jumbolotto.components.about;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method assigns one dependency directly to a fragment field, so those fields cannot be
 * private.
 */
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  public static void injectProductOfferFactory(AboutFragment instance,
      BrandingManager productOfferFactory) {
    instance.productOfferFactory = productOfferFactory;
  }

  public static void injectImageLoader(AboutFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageLoaderProvider(AboutFragment instance,
      Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectProductOffersManager(AboutFragment instance,
      ProductOffersManager productOffersManager) {
    instance.productOffersManager = productOffersManager;
  }
}
