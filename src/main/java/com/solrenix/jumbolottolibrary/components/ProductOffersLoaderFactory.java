/*
 * Supplies ProductOffersLoader objects for Dagger. get creates a loader with the no-argument
 * constructor and then sets its productOffersManager field through the members injector; a loader
 * can only load offers after that step.
 */
package com.solrenix.jumbolottolibrary.components;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOffersLoaderFactory implements Factory<ProductOffersLoader> {
  private final Provider<ProductOffersManager> productOffersManagerProvider;

  public ProductOffersLoaderFactory(Provider<ProductOffersManager> productOffersManagerProvider) {
    this.productOffersManagerProvider = productOffersManagerProvider;
  }

  @Override
  public ProductOffersLoader get() {
    // newInstance by itself leaves productOffersManager null, so anyone calling it directly must
    // inject the manager themselves before loading.
    ProductOffersLoader instance = newInstance();
    ProductOffersLoaderMembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
    return instance;
  }

  public static ProductOffersLoaderFactory create(
      Provider<ProductOffersManager> productOffersManagerProvider) {
    return new ProductOffersLoaderFactory(productOffersManagerProvider);
  }

  public static ProductOffersLoader newInstance() {
    return new ProductOffersLoader();
  }
}
