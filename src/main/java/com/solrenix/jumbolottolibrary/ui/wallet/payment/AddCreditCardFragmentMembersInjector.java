package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import androidx.lifecycle.l0;

import com.solrenix.util.creditcard.CardType;

import h.b;

import k.a.a;

/**
 * Assigns fields on an already-created AddCreditCardFragment instead of constructing it. The
 * target fields must be reachable from this package.
 */
public final class AddCreditCardFragmentMembersInjector implements b<AddCreditCardFragment> {
  private final a<l0.b> viewModelFactoryProvider;

  private final a<CardType[]> cardTypesProvider;

  public AddCreditCardFragmentMembersInjector(a<l0.b> viewModelFactoryProvider,
      a<CardType[]> cardTypesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cardTypesProvider = cardTypesProvider;
  }

  public static b<AddCreditCardFragment> create(
      a<l0.b> viewModelFactoryProvider, a<CardType[]> cardTypesProvider) {
    return new AddCreditCardFragmentMembersInjector(viewModelFactoryProvider, cardTypesProvider);
  }

  @Override
  public void injectMembers(AddCreditCardFragment instance) {
    // Both values come from fresh provider calls on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCardTypes(instance, cardTypesProvider.get());
  }

  public static void injectViewModelFactory(AddCreditCardFragment instance,
      l0.b viewModelFactory) {
    instance.providerFactory = viewModelFactory;
  }

  public static void injectCardTypes(AddCreditCardFragment instance, CardType[] cardTypes) {
    // The array is stored as given, with no copy made.
    instance.supportedCardTypes = cardTypes;
  }
}
