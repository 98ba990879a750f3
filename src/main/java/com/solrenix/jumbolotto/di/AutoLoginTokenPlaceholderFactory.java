/*
 * Provides the auto-login token placeholder string taken from AppConfig, read again on each get()
 * through the static provideString.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoLoginTokenPlaceholderFactory implements Factory<String> {
  private final AppConfig component;

  public AutoLoginTokenPlaceholderFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static AutoLoginTokenPlaceholderFactory create(AppConfig component) {
    return new AutoLoginTokenPlaceholderFactory(component);
  }

  public static String provideString(AppConfig component) {
    // checkNotNullFromProvides turns a null from AppConfig into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(component.getAutoLoginTokenPlaceholder());
  }
}
