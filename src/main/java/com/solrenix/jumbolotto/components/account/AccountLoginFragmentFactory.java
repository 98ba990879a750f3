/*
 * Supplies AccountLoginFragment instances through Dagger's Factory interface from four stored
 * Providers: an AppLinkHandler, a ViewModelProvider.Factory, a SessionManager and an AppNavigator.
 * create builds the factory from the providers. get resolves them and delegates to newInstance,
 * which invokes the fragment constructor with the four values in the same positional order.
 */
package com.solrenix.jumbolotto.components.account;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLoginFragmentFactory implements Factory<AccountLoginFragment> {
  private final Provider<AppLinkHandler> linksProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appContextProvider;

  public AccountLoginFragmentFactory(Provider<AppLinkHandler> linksProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appContextProvider) {
    this.linksProvider = linksProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Builds a new fragment on every call. The providers are resolved left to right before the
   * constructor runs, so an exception from any provider propagates and no fragment is created.
   */
  @Override
  public AccountLoginFragment get() {
    return newInstance(linksProvider.get(), viewModelFactoryProvider.get(), sessionManagerProvider.get(), appContextProvider.get());
  }

  public static AccountLoginFragmentFactory create(Provider<AppLinkHandler> linksProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appContextProvider) {
    return new AccountLoginFragmentFactory(linksProvider, viewModelFactoryProvider, sessionManagerProvider, appContextProvider);
  }

  /**
   * Static so that code already holding the four dependencies can build a fragment without any
   * providers.
   */
  public static AccountLoginFragment newInstance(AppLinkHandler links,
      ViewModelProvider.Factory viewModelFactory, SessionManager sessionManager, AppNavigator appContext) {
    return new AccountLoginFragment(links, viewModelFactory, sessionManager, appContext);
  }
}
