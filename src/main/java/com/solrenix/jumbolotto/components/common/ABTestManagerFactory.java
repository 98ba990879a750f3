/*
 * Builds an ABTestViewModel for injection: get pulls an ABTestManager from the stored provider on
 * each call and hands it to newInstance, so every call returns a new view model rather than a
 * shared one.
 */
package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolottolibrary.components.ABTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ABTestManagerFactory  implements Factory<ABTestViewModel> {
  private final Provider<ABTestManager> managerProvider;

  public ABTestManagerFactory(Provider<ABTestManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ABTestViewModel get() {
    return newInstance(managerProvider.get());
  }

  public static ABTestManagerFactory create(Provider<ABTestManager> managerProvider) {
    return new ABTestManagerFactory(managerProvider);
  }

  public static ABTestViewModel newInstance(ABTestManager manager) {
    return new ABTestViewModel(manager);
  }
}
