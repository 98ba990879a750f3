package com.solrenix.jumbolottolibrary.components;

import dagger.MembersInjector;

public final class ProductOffersLoaderMembersInjector implements MembersInjector<ProductOffersLoader> {
  /**
   * Writes the package-private field directly, with no null check.
   */
  public static void injectProductOffersManager(ProductOffersLoader instance,
      ProductOffersManager productOffersManager) {
    instance.productOffersManager = productOffersManager;
  }
}
