/*
 * Assigns a ProductOffersManager to a ProductOffersFragment's package-private field. injectMembers
 * takes a fresh value from the provider on each call and hands it to the static setter, which can
 * also be used directly; injection must happen before the fragment's onCreate subscribes to the
 * manager's offers.
 */
package com.solrenix.jumbolotto.screen;

import com.solrenix.jumbolottolibrary.components.ProductOffersManager;

public final class ProductOffersFragmentInjector implements dagger.MembersInjector<ProductOffersFragment> {
  private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;

  public ProductOffersFragmentInjector(javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
    this.productOffersManagerProvider = productOffersManagerProvider;
  }

  public static ProductOffersFragmentInjector create(javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
    return new ProductOffersFragmentInjector(productOffersManagerProvider);
  }

  @Override
  public void injectMembers(ProductOffersFragment instance) {
    injectProductOffersManager(instance, productOffersManagerProvider.get());
  }

  public static void injectProductOffersManager(ProductOffersFragment instance,
      ProductOffersManager productOffersManager) {
    instance.productOffersManager = productOffersManager;
  }
}
