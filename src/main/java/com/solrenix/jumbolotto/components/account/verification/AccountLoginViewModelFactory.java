package com.solrenix.jumbolotto.components.account.verification;

import dagger.internal.Factory;

import app.api.JumboApi;

import k.a.a;

/**
 * Each get() builds a new AccountLoginViewModel. newInstance builds one directly from a JumboApi.
 */
public final class AccountLoginViewModelFactory implements Factory<AccountLoginViewModel> {
  private final a<JumboApi> provider;

  public AccountLoginViewModelFactory(a<JumboApi> provider) {
    this.provider = provider;
  }

  @Override
  public AccountLoginViewModel get() {
    return newInstance(provider.get());
  }

  public static AccountLoginViewModelFactory create(a<JumboApi> provider) {
    return new AccountLoginViewModelFactory(provider);
  }

  public static AccountLoginViewModel newInstance(JumboApi api) {
    return new AccountLoginViewModel(api);
  }
}
