/*
 * Provides the discovery URL string from AppConfig, read again on each get() through the static
 * provideString.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryUrlFactory implements Factory<String> {
  private final AppConfig component;

  public DiscoveryUrlFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static DiscoveryUrlFactory create(AppConfig component) {
    return new DiscoveryUrlFactory(component);
  }

  public static String provideString(AppConfig component) {
    // checkNotNullFromProvides throws a NullPointerException if AppConfig returns null.
    return Preconditions.checkNotNullFromProvides(component.getDiscoveryUrl());
  }
}
