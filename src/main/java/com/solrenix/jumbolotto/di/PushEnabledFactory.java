/*
 * Provides AppConfig's push flag as a Boolean, read again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class PushEnabledFactory implements Factory<Boolean> {
  private final AppConfig component;

  public PushEnabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed and can never be null, so no check is needed.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static PushEnabledFactory create(AppConfig component) {
    return new PushEnabledFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isPushEnabled();
  }
}
