/*
 * Provides AppConfig's cache max age as a boxed Long, read again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class LongFactory implements Factory<Long> {
  private final AppConfig component;

  public LongFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Long get() {
    return Long.valueOf(provideLong(component));
  }

  public static LongFactory create(AppConfig component) {
    return new LongFactory(component);
  }

  public static long provideLong(AppConfig component) {
    // A primitive long is returned, so there is no null case.
    return component.getCacheMaxAge();
  }
}
