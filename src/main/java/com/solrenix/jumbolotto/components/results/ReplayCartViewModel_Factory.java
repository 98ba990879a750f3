/*
 * Dagger factory for ReplayCartViewModel. get resolves the cart manager provider on each call and
 * passes it to newInstance, so every get returns a new view model. create and newInstance are
 * static entry points.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.CartManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplayCartViewModel_Factory implements Factory<ReplayCartViewModel> {
  private final Provider<CartManager> cartManagerProvider;

  public ReplayCartViewModel_Factory(Provider<CartManager> cartManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public ReplayCartViewModel get() {
    return newInstance(cartManagerProvider.get());
  }

  public static ReplayCartViewModel_Factory create(Provider<CartManager> cartManagerProvider) {
    return new ReplayCartViewModel_Factory(cartManagerProvider);
  }

  public static ReplayCartViewModel newInstance(CartManager cartManager) {
    return new ReplayCartViewModel(cartManager);
  }
}
