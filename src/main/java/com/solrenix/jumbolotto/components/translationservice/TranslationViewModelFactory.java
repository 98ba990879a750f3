/*
 * Supplies TranslationViewModel instances to Dagger. It queries the TranslationManager provider on
 * every get() and hands the result to the constructor through newInstance.
 */
package com.solrenix.jumbolotto.components.translationservice;

import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationViewModelFactory implements Factory<TranslationViewModel> {
  private final Provider<TranslationManager> translationManagerProvider;

  public TranslationViewModelFactory(Provider<TranslationManager> translationManagerProvider) {
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public TranslationViewModel get() {
    return newInstance(translationManagerProvider.get());
  }

  public static TranslationViewModelFactory create(
      Provider<TranslationManager> translationManagerProvider) {
    return new TranslationViewModelFactory(translationManagerProvider);
  }

  /**
   * Lets a caller that already holds a TranslationManager build the view model without a provider;
   * get() also routes through here.
   */
  public static TranslationViewModel newInstance(TranslationManager translationManager) {
    return new TranslationViewModel(translationManager);
  }
}
