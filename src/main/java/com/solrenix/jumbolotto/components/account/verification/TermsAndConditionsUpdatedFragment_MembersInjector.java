/*
 * Fills the viewModelFactory field of a TermsAndConditionsUpdatedFragment that already exists
 * rather than supplying it through a constructor. injectMembers takes a factory from the provider
 * and writes it through the static injectViewModelFactory, which other code can also call directly
 * with a ready factory.
 */
package com.solrenix.jumbolotto.components.account.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class TermsAndConditionsUpdatedFragment_MembersInjector implements MembersInjector<TermsAndConditionsUpdatedFragment> {
    public static void injectViewModelFactory(TermsAndConditionsUpdatedFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // Assigns the field directly, so the field must be visible from this package. Injection
        // has to happen before the fragment first reads viewModelFactory, or it will see null.
        instance.viewModelFactory = viewModelFactory;
    }

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TermsAndConditionsUpdatedFragment_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<TermsAndConditionsUpdatedFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TermsAndConditionsUpdatedFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsUpdatedFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
