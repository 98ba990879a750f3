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
}
