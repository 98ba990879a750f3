/*
 * Fills two fields of an existing AddCreditCardFragment: the view model provider factory and the
 * supported card types. injectMembers takes a fresh value from each provider on every call and
 * assigns it through the static injectors. Those injectors can also be called on their own.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.util.creditcard.CardType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCreditCardFragmentMembersInjector implements MembersInjector<AddCreditCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CardType[]> cardTypesProvider;

  public AddCreditCardFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CardType[]> cardTypesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cardTypesProvider = cardTypesProvider;
  }

  public static MembersInjector<AddCreditCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<CardType[]> cardTypesProvider) {
    return new AddCreditCardFragmentMembersInjector(viewModelFactoryProvider, cardTypesProvider);
  }

  @Override
  public void injectMembers(AddCreditCardFragment instance) {
    // Each call asks the providers again, so a provider that creates new objects gives every
    // fragment its own.
    injectProviderFactory(instance, viewModelFactoryProvider.get());
    injectCardTypes(instance, cardTypesProvider.get());
  }

  public static void injectProviderFactory(AddCreditCardFragment instance,
      ViewModelProvider.Factory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectCardTypes(AddCreditCardFragment instance, CardType[] cardTypes) {
    // The fragment's field is supportedCardTypes, not cardTypes.
    instance.supportedCardTypes = cardTypes;
  }
}
