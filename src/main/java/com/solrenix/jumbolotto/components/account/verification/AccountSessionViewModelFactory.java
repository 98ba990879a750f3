/*
 * Wraps a SessionManager provider so Dagger can build view models on demand; get asks the provider
 * for a SessionManager at call time and passes it to newInstance.
 */
package com.solrenix.jumbolotto.components.account.verification;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces AccountSessionViewModel, the type AccountUpgradeFragment
 * requests. Each get() makes a new instance.
 */
public final class AccountSessionViewModelFactory implements Factory<AccountSessionViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AccountSessionViewModelFactory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountSessionViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static AccountSessionViewModelFactory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountSessionViewModelFactory(sessionManagerProvider);
  }

  /**
   * Builds straight from a SessionManager, for callers that already hold one and need no provider.
   */
  public static AccountSessionViewModel newInstance(SessionManager sessionManager) {
    return new AccountSessionViewModel(sessionManager);
  }
}
