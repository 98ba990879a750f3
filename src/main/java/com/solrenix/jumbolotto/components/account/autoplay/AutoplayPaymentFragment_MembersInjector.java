package com.solrenix.jumbolotto.components.account.autoplay;

import androidx.lifecycle.ViewModelProvider;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Stores the JumboApi in the field named injector. The view model factory is kept lazy, so it is
 * not resolved until first used.
 */
public final class AutoplayPaymentFragment_MembersInjector implements MembersInjector<AutoplayPaymentFragment> {
  public static void injectManager(AutoplayPaymentFragment instance, JumboApi manager) {
    instance.injector = manager;
  }

  public static void injectViewModelFactory(AutoplayPaymentFragment instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.lazyViewModelProviderFactory = viewModelFactory;
  }

  private final javax.inject.Provider<JumboApi> managerProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AutoplayPaymentFragment_MembersInjector(javax.inject.Provider<JumboApi> managerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.managerProvider = managerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<AutoplayPaymentFragment> create(javax.inject.Provider<JumboApi> managerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AutoplayPaymentFragment_MembersInjector(managerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutoplayPaymentFragment instance) {
    injectManager(instance, managerProvider.get());
    injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
  }
}
