/*
 * Creates a RegistrationMigrationViewModel from a TranslationManager and a ConfigManager. create
 * and the constructor only keep the two providers. get resolves both, translations first, and
 * passes them to newViewModel, which calls the constructor in the same order, so each get yields a
 * new view model.
 */
package com.solrenix.jumbolotto.components.account.migration;

import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationMigrationViewModelFactory implements
    Factory<RegistrationMigrationViewModel> {

  private final Provider<TranslationManager> translationManager;

  private final Provider<ConfigManager> configManager;

  public RegistrationMigrationViewModelFactory(
      Provider<TranslationManager> translationManager,
      Provider<ConfigManager> configManager) {
    this.translationManager = translationManager;
    this.configManager = configManager;
  }

  public static RegistrationMigrationViewModelFactory create(
      Provider<TranslationManager> translationManager,
      Provider<ConfigManager> configManager) {
    return new RegistrationMigrationViewModelFactory(translationManager, configManager);
  }

  /**
   * Static path for when both managers are already resolved; the arguments go straight to the
   * constructor with no checks.
   */
  public static RegistrationMigrationViewModel newViewModel(
      TranslationManager translationManager, ConfigManager configManager) {
    return new RegistrationMigrationViewModel(translationManager, configManager);
  }

  @Override
  public RegistrationMigrationViewModel get() {
    return newViewModel(translationManager.get(), configManager.get());
  }
}
