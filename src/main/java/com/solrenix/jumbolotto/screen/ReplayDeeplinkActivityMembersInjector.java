/*
 * Dagger members injector that fills ReplayDeeplinkActivity's three package-private fields from
 * providers. injectMembers fetches a value from each provider at call time and assigns it through
 * the static inject methods. It does so in the order cart manager, navigator, session manager. The
 * activity calls inject on its component in onCreate before using any of these fields.
 */
package com.solrenix.jumbolotto.screen;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.MembersInjector;

public final class ReplayDeeplinkActivityMembersInjector implements MembersInjector<ReplayDeeplinkActivity> {
  /**
   * Providers are held rather than values, and get is called on each injection.
   */
  private final javax.inject.Provider<CartManager> cartManagerProvider;
  private final javax.inject.Provider<AppNavigator> navigatorProvider;
  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  public ReplayDeeplinkActivityMembersInjector(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<SessionManager> sessionManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static ReplayDeeplinkActivityMembersInjector create(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<SessionManager> sessionManagerProvider) {
    return new ReplayDeeplinkActivityMembersInjector(cartManagerProvider, navigatorProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ReplayDeeplinkActivity instance) {
    // Each field is assigned through its own static method, so one field can also be set on its
    // own.
    injectCartManager(instance, cartManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns the field directly and does not use the providers.
   */
  public static void injectCartManager(ReplayDeeplinkActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectNavigator(ReplayDeeplinkActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSessionManager(ReplayDeeplinkActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
