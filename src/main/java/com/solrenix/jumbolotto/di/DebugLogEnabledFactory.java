/*
 * Provides AppConfig's debug log flag as a Boolean, read again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class DebugLogEnabledFactory implements Factory<Boolean> {
  private final AppConfig component;

  public DebugLogEnabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed and can never be null, so no null check is made.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static DebugLogEnabledFactory create(AppConfig component) {
    return new DebugLogEnabledFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isDebugLogEnabled();
  }
}
