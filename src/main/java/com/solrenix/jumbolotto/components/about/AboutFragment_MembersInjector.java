/*
 * Field injector for AboutFragment that holds one provider per injected field. On injectMembers it
 * writes values into the fragment's package-private fields. Three fields get a fresh get() from
 * their provider on each injection, while imageLoaderProvider receives the provider object itself,
 * so the fragment can obtain loaders later. The static inject methods set single fields and are
 * what injectMembers uses. Injection has to finish before onViewCreated, because the adapters
 * built there read these fields.
 */
package com.solrenix.jumbolotto.components.about;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<BrandingManager> productOfferFactoryProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ImageLoader> imageLoaderProviderProvider;
  private final Provider<ProductOffersManager> productOffersManagerProvider;

  public AboutFragment_MembersInjector(Provider<BrandingManager> productOfferFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoader> imageLoaderProviderProvider, Provider<ProductOffersManager> productOffersManagerProvider) {
    this.productOfferFactoryProvider = productOfferFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
  }

  /**
   * Same as the constructor; no provider is called until injectMembers.
   */
  public static dagger.MembersInjector<AboutFragment> create(Provider<BrandingManager> productOfferFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoader> imageLoaderProviderProvider, Provider<ProductOffersManager> productOffersManagerProvider) {
    return new AboutFragment_MembersInjector(productOfferFactoryProvider, imageLoaderProvider, imageLoaderProviderProvider, productOffersManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectProductOfferFactory(instance, productOfferFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // Passes the provider unresolved, unlike the other three fields, so consumers can request an
    // ImageLoader whenever they need one.
    injectImageLoaderProvider(instance, imageLoaderProviderProvider);
    injectProductOffersManager(instance, productOffersManagerProvider.get());
  }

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
