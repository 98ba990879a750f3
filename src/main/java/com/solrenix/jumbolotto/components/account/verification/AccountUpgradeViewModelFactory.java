package com.solrenix.jumbolotto.components.account.verification;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import k.a.a;

/**
 * Despite its name, this produces AccountSessionViewModel, the type AccountUpgradeFragment
 * requests. Each get() makes a new instance.
 */
public final class AccountUpgradeViewModelFactory implements Factory<AccountSessionViewModel> {
  private final a<SessionManager> sessionManagerProvider;

  public AccountUpgradeViewModelFactory(a<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountSessionViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static AccountUpgradeViewModelFactory create(
      a<SessionManager> sessionManagerProvider) {
    return new AccountUpgradeViewModelFactory(sessionManagerProvider);
  }

  public static AccountSessionViewModel newInstance(SessionManager sessionManager) {
    return new AccountSessionViewModel(sessionManager);
  }
}
