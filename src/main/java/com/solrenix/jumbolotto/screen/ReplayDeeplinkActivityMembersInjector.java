package com.solrenix.jumbolotto.screen;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters write straight into the activity's package-private fields, so those fields must
 * not be made private.
 */
public final class ReplayDeeplinkActivityMembersInjector implements MembersInjector<ReplayDeeplinkActivity> {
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
