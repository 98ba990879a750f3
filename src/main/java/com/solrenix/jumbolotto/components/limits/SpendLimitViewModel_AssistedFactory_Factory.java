/*
 * Supplies SpendLimitViewModel_AssistedFactory_Impl instances: each get() wraps the same JumboApi
 * provider in a new implementation, and the static create and newInstance build either object
 * directly.
 */
package com.solrenix.jumbolotto.components.limits;

import dagger.internal.Factory;

import app.api.JumboApi;

import javax.inject.Provider;

public final class SpendLimitViewModel_AssistedFactory_Factory implements Factory<SpendLimitViewModel_AssistedFactory_Impl> {
  private final Provider<JumboApi> repositoryProvider;

  public SpendLimitViewModel_AssistedFactory_Factory(Provider<JumboApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpendLimitViewModel_AssistedFactory_Impl get() {
    return newInstance(repositoryProvider);
  }

  public static SpendLimitViewModel_AssistedFactory_Factory create(
      Provider<JumboApi> repositoryProvider) {
    return new SpendLimitViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SpendLimitViewModel_AssistedFactory_Impl newInstance(
      Provider<JumboApi> repositoryProvider) {
    return new SpendLimitViewModel_AssistedFactory_Impl(repositoryProvider);
  }
}
