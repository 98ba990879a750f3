package com.solrenix.jumbolotto.components.wallet.payment;

import androidx.lifecycle.l0;

import dagger.internal.d;

import h.b;

import com.solrenix.jumbolotto.ViewModelFactoryInjector;

import k.a.a;

/**
 * Fills the dialog fragment's two view-model factory fields from the two providers given at
 * construction.
 */
public final class PaymentMethodSelectionDialogFragment_MembersInjector implements b<PaymentMethodSelectionDialogFragment> {
  private final a<l0.b> viewModelFactory;

  private final a<l0.b> savedStateViewModelFactory;

  public PaymentMethodSelectionDialogFragment_MembersInjector(a<l0.b> viewModelFactory,
      a<l0.b> savedStateViewModelFactory) {
    this.viewModelFactory = viewModelFactory;
    this.savedStateViewModelFactory = savedStateViewModelFactory;
  }

  public static b<PaymentMethodSelectionDialogFragment> create(
      a<l0.b> viewModelFactory, a<l0.b> savedStateViewModelFactory) {
    return new PaymentMethodSelectionDialogFragment_MembersInjector(viewModelFactory, savedStateViewModelFactory);
  }

  public static void injectSavedStateFactory(PaymentMethodSelectionDialogFragment instance,
      h.a<l0.b> savedStateFactory) {
    instance.lazyViewModelProviderFactory = savedStateFactory;
  }

  @Override
  public void injectMembers(PaymentMethodSelectionDialogFragment instance) {
    // The plain factory is fetched from its provider right away. The saved-state one reaches the
    // fragment only through d.a, as an h.a value.
    ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory.get());
    injectSavedStateFactory(instance, d.a(savedStateViewModelFactory));
  }
}
