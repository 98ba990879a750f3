/*
 * Builds the view model from a provider of the offers manager. get takes a manager from the
 * provider and passes it to the static newInstance, which callers that already hold a manager can
 * also use. The view model's package-private constructor is reachable here because this class
 * shares its package.
 */
package com.solrenix.jumbolotto.components.ticket.creation.info;

import com.solrenix.jumbolottolibrary.components.ProductOffersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryInformationViewModel_Factory implements Factory<LotteryInformationViewModel> {
  private final Provider<ProductOffersManager> offersManagerProvider;

  public LotteryInformationViewModel_Factory(Provider<ProductOffersManager> offersManagerProvider) {
    this.offersManagerProvider = offersManagerProvider;
  }

  @Override
  public LotteryInformationViewModel get() {
    return newInstance(offersManagerProvider.get());
  }

  public static LotteryInformationViewModel_Factory create(
      Provider<ProductOffersManager> offersManagerProvider) {
    return new LotteryInformationViewModel_Factory(offersManagerProvider);
  }

  public static LotteryInformationViewModel newInstance(ProductOffersManager offersManager) {
    return new LotteryInformationViewModel(offersManager);
  }
}
