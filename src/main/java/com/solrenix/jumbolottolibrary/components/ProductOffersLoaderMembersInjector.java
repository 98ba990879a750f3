/*
 * Writes the offers manager into a loader's package-visible field; this must happen before
 * loadProductOffers runs.
 */
package com.solrenix.jumbolottolibrary.components;


public final class ProductOffersLoaderMembersInjector {
  public static void injectProductOffersManager(ProductOffersLoader instance,
      ProductOffersManager productOffersManager) {
    instance.productOffersManager = productOffersManager;
  }
}
