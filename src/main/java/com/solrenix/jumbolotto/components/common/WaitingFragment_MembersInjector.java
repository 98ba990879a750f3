package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolotto.AppNavigator;

import h.b;

public final class WaitingFragment_MembersInjector implements b<WaitingFragment> {
  /**
   * The AppNavigator argument is stored in the fragment's sessionListener field.
   */
  public static void injectFactory(WaitingFragment instance, AppNavigator factory) {
    instance.sessionListener = factory;
  }
}
