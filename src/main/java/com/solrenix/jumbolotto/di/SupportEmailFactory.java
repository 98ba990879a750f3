/*
 * Provides the support email string from AppConfig, read again on each get() through the static
 * provideString.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportEmailFactory implements Factory<String> {
  private final AppConfig component;

  public SupportEmailFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static SupportEmailFactory create(AppConfig component) {
    return new SupportEmailFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null value from AppConfig raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getSupportEmail());
  }
}
