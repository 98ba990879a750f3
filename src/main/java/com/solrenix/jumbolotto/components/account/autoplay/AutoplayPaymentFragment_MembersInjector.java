/*
 * Fills the two fields of an AutoplayPaymentFragment. create or the constructor keeps one provider
 * per field, and injectMembers writes both fields through the static inject methods, which can
 * also be called alone.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import androidx.lifecycle.ViewModelProvider;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Stores the JumboApi in the api field. The view model factory is kept lazy, so it is
 * not resolved until first used.
 */
public final class AutoplayPaymentFragment_MembersInjector implements MembersInjector<AutoplayPaymentFragment> {
  public static void injectApi(AutoplayPaymentFragment instance, JumboApi api) {
    instance.api = api;
  }

  public static void injectLazyViewModelProviderFactory(AutoplayPaymentFragment instance,
      Lazy<ViewModelProvider.Factory> lazyViewModelProviderFactory) {
    instance.lazyViewModelProviderFactory = lazyViewModelProviderFactory;
  }

  /**
   * managerProvider supplies the JumboApi, and viewModelFactoryProvider supplies the
   * ViewModelProvider.Factory.
   */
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
    // The JumboApi provider is read during injection, so its value must be obtainable at the
    // moment the fragment is injected.
    injectApi(instance, managerProvider.get());
    // DoubleCheck.lazy calls the provider once, on the first get, and returns the same factory on
    // every later get. Each injection makes a new wrapper, so a re-injected fragment gets a
    // factory that is resolved afresh.
    injectLazyViewModelProviderFactory(instance, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
  }
}
