package com.solrenix.jumbolotto.components.account.verification;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, this produces AccountSessionViewModel, the type AccountUpgradeFragment
 * requests. Each get() makes a new instance.
 */
public final class AccountUpgradeViewModelFactory implements Factory<AccountSessionViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AccountUpgradeViewModelFactory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountSessionViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static AccountUpgradeViewModelFactory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountUpgradeViewModelFactory(sessionManagerProvider);
  }

  public static AccountSessionViewModel newInstance(SessionManager sessionManager) {
    return new AccountSessionViewModel(sessionManager);
  }
}
