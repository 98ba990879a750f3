package com.solrenix.jumbolotto.components.translationservice;

import androidx.lifecycle.l0;

import com.solrenix.jumbolotto.components.updater.Factory;

import k.a.a;

/**
 * Builds a new TranslationTextFragment on every get(); the view model factory is taken from its
 * provider at that call, not when this factory is built.
 */
public final class TranslationTextFragmentFactory implements Factory<TranslationTextFragment> {
  private final a<l0.b> viewModelFactoryProvider;

  public TranslationTextFragmentFactory(a<l0.b> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public TranslationTextFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static TranslationTextFragmentFactory create(a<l0.b> viewModelFactoryProvider) {
    return new TranslationTextFragmentFactory(viewModelFactoryProvider);
  }

  /**
   * Static path for callers that already hold a view model factory.
   */
  public static TranslationTextFragment newInstance(l0.b viewModelFactory) {
    return new TranslationTextFragment(viewModelFactory);
  }
}
