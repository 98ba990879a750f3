/*
 * Provides AppConfig's version code as a boxed Integer, read again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class IntegerFactory implements Factory<Integer> {
  private final AppConfig component;

  public IntegerFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Integer get() {
    return Integer.valueOf(provideInteger(component));
  }

  public static IntegerFactory create(AppConfig component) {
    return new IntegerFactory(component);
  }

  public static int provideInteger(AppConfig component) {
    // The int result cannot be null, so there is no null check.
    return component.getVersionCode();
  }
}
