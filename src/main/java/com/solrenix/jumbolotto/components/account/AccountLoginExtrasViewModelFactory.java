/*
 * Builds AccountLoginExtrasViewModel instances for Dagger's Factory contract from three stored
 * Providers: an UpdateManager, a BrazeContentCardsManager and a SegmentManager. The static create
 * method wraps the providers in a new factory. get resolves each provider and passes the results
 * to newInstance. newInstance calls the view model constructor directly, so code that already
 * holds the three dependencies can skip the providers.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolotto.components.updater.UpdateManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLoginExtrasViewModelFactory implements Factory<AccountLoginExtrasViewModel> {
  private final Provider<UpdateManager> updaterProvider;

  private final Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  public AccountLoginExtrasViewModelFactory(
      Provider<UpdateManager> updaterProvider,
      Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    this.updaterProvider = updaterProvider;
    this.brazeContentCardsManagerProvider = brazeContentCardsManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  /**
   * Each call asks every provider once, in constructor order, and returns a new view model;
   * whether the dependencies themselves are shared depends on the providers.
   */
  @Override
  public AccountLoginExtrasViewModel get() {
    return newInstance(updaterProvider.get(), brazeContentCardsManagerProvider.get(), segmentManagerProvider.get());
  }

  public static AccountLoginExtrasViewModelFactory create(Provider<UpdateManager> updaterProvider,
      Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    return new AccountLoginExtrasViewModelFactory(updaterProvider, brazeContentCardsManagerProvider, segmentManagerProvider);
  }

  /**
   * Forwards the three values unchanged and in the same positions to the view model constructor.
   */
  public static AccountLoginExtrasViewModel newInstance(UpdateManager updater,
      BrazeContentCardsManager brazeContentCardsManager, SegmentManager segmentManager) {
    return new AccountLoginExtrasViewModel(updater, brazeContentCardsManager, segmentManager);
  }
}
