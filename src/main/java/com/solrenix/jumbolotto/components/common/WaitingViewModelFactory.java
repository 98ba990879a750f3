/*
 * Creates a WaitingViewModel around a SocialSyndicatesManager. get fetches the manager from the
 * provider on every call and passes it to newInstance, so each call returns a new view model;
 * create wraps a provider into a factory.
 */
package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class WaitingViewModelFactory  implements Factory<WaitingViewModel> {
  private final Provider<SocialSyndicatesManager> managerProvider;

  public WaitingViewModelFactory(Provider<SocialSyndicatesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public WaitingViewModel get() {
    return newInstance(managerProvider.get());
  }

  public static WaitingViewModelFactory create(
      Provider<SocialSyndicatesManager> managerProvider) {
    return new WaitingViewModelFactory(managerProvider);
  }

  public static WaitingViewModel newInstance(SocialSyndicatesManager manager) {
    return new WaitingViewModel(manager);
  }
}
