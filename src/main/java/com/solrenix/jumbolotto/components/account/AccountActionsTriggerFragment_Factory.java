/*
 * Builds AccountActionsTriggerFragment objects for Dagger. The instance holds two providers, and
 * each get() call pulls one value from each and hands both to newInstance, which calls the
 * fragment's two-argument constructor.
 */
package com.solrenix.jumbolotto.components.account;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountActionsTriggerFragment_Factory implements Factory<AccountActionsTriggerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppNavigator> dependencyProvider;

  public AccountActionsTriggerFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppNavigator> dependencyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AccountActionsTriggerFragment get() {
    // Providers are resolved on every call rather than at construction, so whether two fragments
    // share a factory or navigator depends on how those providers are scoped.
    return newInstance(viewModelFactoryProvider.get(), dependencyProvider.get());
  }

  public static AccountActionsTriggerFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppNavigator> dependencyProvider) {
    return new AccountActionsTriggerFragment_Factory(viewModelFactoryProvider, dependencyProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a fragment can be built without any Provider.
   */
  public static AccountActionsTriggerFragment newInstance(ViewModelProvider.Factory viewModelFactory,
      AppNavigator dependency) {
    return new AccountActionsTriggerFragment(viewModelFactory, dependency);
  }
}
