/*
 * Builds a new TranslationTextFragment for Dagger on each get(). It takes a
 * ViewModelProvider.Factory from the injected provider and passes it through newInstance to the
 * fragment constructor.
 */
package com.solrenix.jumbolotto.components.translationservice;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationTextFragmentFactory implements Factory<TranslationTextFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TranslationTextFragmentFactory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public TranslationTextFragment get() {
    // The provider is queried at each get() call rather than in the constructor, so the fragment
    // receives whatever the provider returns at that moment.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static TranslationTextFragmentFactory create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TranslationTextFragmentFactory(viewModelFactoryProvider);
  }

  public static TranslationTextFragment newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new TranslationTextFragment(viewModelFactory);
  }
}
