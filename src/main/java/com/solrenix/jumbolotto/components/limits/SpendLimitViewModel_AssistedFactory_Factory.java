package com.solrenix.jumbolotto.components.limits;

import com.solrenix.jumbolotto.components.limits.Factory;

import app.core.api.ApiService;

import k.a.a;

/**
 * Each get builds a new Impl that shares the same repositoryProvider; create and newInstance are
 * static entry points to the same construction.
 */
public final class SpendLimitViewModel_AssistedFactory_Factory implements Factory<SpendLimitViewModel_AssistedFactory_Impl> {
  private final a<ApiService> repositoryProvider;

  public SpendLimitViewModel_AssistedFactory_Factory(a<ApiService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpendLimitViewModel_AssistedFactory_Impl get() {
    return newInstance(repositoryProvider);
  }

  public static SpendLimitViewModel_AssistedFactory_Factory create(
      a<ApiService> repositoryProvider) {
    return new SpendLimitViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SpendLimitViewModel_AssistedFactory_Impl newInstance(
      a<ApiService> repositoryProvider) {
    return new SpendLimitViewModel_AssistedFactory_Impl(repositoryProvider);
  }
}
