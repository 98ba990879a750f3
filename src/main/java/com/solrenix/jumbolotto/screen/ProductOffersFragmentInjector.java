package com.solrenix.jumbolotto.screen;

import com.solrenix.jumbolottolibrary.components.ProductOffersManager;

public final class ProductOffersFragmentInjector implements dagger.MembersInjector<ProductOffersFragment> {
  /**
   * Must run before onCreate, which reads this field.
   */
  public static void injectProductOffersManager(ProductOffersFragment instance,
      ProductOffersManager productOffersManager) {
    instance.productOffersManager = productOffersManager;
  }
}
