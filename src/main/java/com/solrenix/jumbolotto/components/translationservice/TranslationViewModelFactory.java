package com.solrenix.jumbolotto.components.translationservice;

import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;

import com.solrenix.jumbolotto.components.updater.Factory;

import k.a.a;

/**
 * Creates a new TranslationViewModel on every get(), fetching the TranslationManager from its
 * provider each time.
 */
public final class TranslationViewModelFactory implements Factory<TranslationViewModel> {
  private final a<TranslationManager> translationManagerProvider;

  public TranslationViewModelFactory(a<TranslationManager> translationManagerProvider) {
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public TranslationViewModel get() {
    return newInstance(translationManagerProvider.get());
  }

  public static TranslationViewModelFactory create(
      a<TranslationManager> translationManagerProvider) {
    return new TranslationViewModelFactory(translationManagerProvider);
  }

  /**
   * Static path for callers that already hold a TranslationManager and need no provider.
   */
  public static TranslationViewModel newInstance(TranslationManager translationManager) {
    return new TranslationViewModel(translationManager);
  }
}
