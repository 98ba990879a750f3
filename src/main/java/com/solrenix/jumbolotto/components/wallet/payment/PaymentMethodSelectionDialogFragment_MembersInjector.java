/*
 * Fills a PaymentMethodSelectionDialogFragment's dependencies from two providers of
 * ViewModelProvider.Factory. The constructor and create only keep the providers, so nothing is
 * fetched until injectMembers runs. injectMembers passes the plain factory to
 * ViewModelFactoryInjector.injectViewModelFactory and stores the saved-state factory, wrapped as a
 * Lazy, in the fragment's lazyViewModelProviderFactory field.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;

import dagger.MembersInjector;

import com.solrenix.jumbolotto.ViewModelFactoryInjector;

import javax.inject.Provider;

public final class PaymentMethodSelectionDialogFragment_MembersInjector implements MembersInjector<PaymentMethodSelectionDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ViewModelProvider.Factory> savedStateViewModelFactory;

  public PaymentMethodSelectionDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ViewModelProvider.Factory> savedStateViewModelFactory) {
    this.viewModelFactory = viewModelFactory;
    this.savedStateViewModelFactory = savedStateViewModelFactory;
  }

  public static MembersInjector<PaymentMethodSelectionDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ViewModelProvider.Factory> savedStateViewModelFactory) {
    return new PaymentMethodSelectionDialogFragment_MembersInjector(viewModelFactory, savedStateViewModelFactory);
  }

  /**
   * Static, so a caller can set the field without an injector instance; it assigns whatever Lazy
   * it is given, null included.
   */
  public static void injectLazyViewModelProviderFactory(PaymentMethodSelectionDialogFragment instance,
      dagger.Lazy<ViewModelProvider.Factory> lazyViewModelProviderFactory) {
    instance.lazyViewModelProviderFactory = lazyViewModelProviderFactory;
  }

  @Override
  public void injectMembers(PaymentMethodSelectionDialogFragment instance) {
    // The plain factory is fetched from its provider right away. The saved-state one reaches the
    // fragment only through DoubleCheck.lazy, as a Lazy value.
    ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // A DoubleCheck.lazy value caches its result, so the saved-state factory is taken from its
    // provider at most once, on the first Lazy.get().
    injectLazyViewModelProviderFactory(instance, DoubleCheck.lazy(savedStateViewModelFactory));
  }
}
