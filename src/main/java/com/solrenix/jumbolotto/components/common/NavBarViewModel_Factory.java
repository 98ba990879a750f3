/*
 * Builds NavBarViewModel instances for dependency injection by holding one Provider per
 * constructor argument and pulling a value from each whenever get is called. The static create
 * method wraps the three providers into a factory. newInstance takes values that are already
 * resolved and calls the constructor directly. Both the provider path and any direct caller
 * therefore end in the same constructor call.
 */
package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavBarViewModel_Factory implements Factory<NavBarViewModel> {
  private final Provider<Edition> editionProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider;

  public NavBarViewModel_Factory(Provider<Edition> editionProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider) {
    this.editionProvider = editionProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.brazeContentCardsManagerProvider = brazeContentCardsManagerProvider;
  }

  @Override
  public NavBarViewModel get() {
    // Every call asks each provider again, in constructor-argument order: edition, cart manager,
    // then content cards manager. Whether the objects are new or shared is decided by the
    // providers, not by this factory.
    return newInstance(editionProvider.get(), cartManagerProvider.get(), brazeContentCardsManagerProvider.get());
  }

  public static NavBarViewModel_Factory create(Provider<Edition> editionProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider) {
    return new NavBarViewModel_Factory(editionProvider, cartManagerProvider, brazeContentCardsManagerProvider);
  }

  public static NavBarViewModel newInstance(Edition edition, CartManager cartManager,
      BrazeContentCardsManager brazeContentCardsManager) {
    return new NavBarViewModel(edition, cartManager, brazeContentCardsManager);
  }
}
