/*
 * Dagger factory for PasswordViewModel. Each get() pulls a JumboApi from the provider and builds a
 * new model through the package-private constructor, which is reachable because the factory is in
 * the same package.
 */
package com.solrenix.jumbolotto.components.account.password;

import dagger.internal.Factory;

import app.api.JumboApi;

import javax.inject.Provider;

public final class PasswordViewModelFactory implements Factory<PasswordViewModel> {
  private final Provider<JumboApi> apiProvider;

  public PasswordViewModelFactory(Provider<JumboApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PasswordViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static PasswordViewModelFactory create(Provider<JumboApi> apiProvider) {
    return new PasswordViewModelFactory(apiProvider);
  }

  public static PasswordViewModel newInstance(JumboApi api) {
    return new PasswordViewModel(api);
  }
}
