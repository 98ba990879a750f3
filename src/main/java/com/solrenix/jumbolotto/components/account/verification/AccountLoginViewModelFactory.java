/*
 * Dagger factory that builds a new AccountLoginViewModel from a JumboApi, which it fetches from
 * the provider on each get call. newInstance builds one directly from an API instance, with no
 * provider.
 */
package com.solrenix.jumbolotto.components.account.verification;

import dagger.internal.Factory;

import app.api.JumboApi;

import javax.inject.Provider;

public final class AccountLoginViewModelFactory implements Factory<AccountLoginViewModel> {
  private final Provider<JumboApi> provider;

  public AccountLoginViewModelFactory(Provider<JumboApi> provider) {
    this.provider = provider;
  }

  @Override
  public AccountLoginViewModel get() {
    return newInstance(provider.get());
  }

  public static AccountLoginViewModelFactory create(Provider<JumboApi> provider) {
    return new AccountLoginViewModelFactory(provider);
  }

  public static AccountLoginViewModel newInstance(JumboApi api) {
    return new AccountLoginViewModel(api);
  }
}
