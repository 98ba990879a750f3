package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolotto.AppNavigator;

import dagger.MembersInjector;

public abstract class WaitingFragment_MembersInjector implements MembersInjector<WaitingFragment> {
  /**
   * The AppNavigator argument is stored in the fragment's appNavigator field.
   */
  public static void injectAppNavigator(WaitingFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
