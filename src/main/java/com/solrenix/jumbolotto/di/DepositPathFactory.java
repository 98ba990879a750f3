/*
 * Provides the deposit path string from AppConfig; get() delegates to the static provideString,
 * which reads it on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositPathFactory implements Factory<String> {
  private final AppConfig component;

  public DepositPathFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static DepositPathFactory create(AppConfig component) {
    return new DepositPathFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null path from AppConfig throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getDepositPath());
  }
}
