package com.solrenix.jumbolottolibrary.components;

import h.b;

public final class ProductOffersLoaderMembersInjector implements b<ProductOffersLoader> {
  /**
   * Writes the package-private field directly, with no null check.
   */
  public static void injectProductOffersManager(ProductOffersLoader instance,
      ProductOffersManager productOffersManager) {
    instance.productOffersManager = productOffersManager;
  }
}
