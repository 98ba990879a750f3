/*
 * Provides the withdraw path string from AppConfig; get() delegates to the static provideString,
 * which reads it on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawPathFactory implements Factory<String> {
  private final AppConfig component;

  public WithdrawPathFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static WithdrawPathFactory create(AppConfig component) {
    return new WithdrawPathFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null path from AppConfig throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getWithdrawPath());
  }
}
