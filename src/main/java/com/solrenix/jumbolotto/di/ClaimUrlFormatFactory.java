/*
 * Provides the claim URL format string from AppConfig; get() defers to the static provideString,
 * which reads the config again on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClaimUrlFormatFactory implements Factory<String> {
  private final AppConfig component;

  public ClaimUrlFormatFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static ClaimUrlFormatFactory create(AppConfig component) {
    return new ClaimUrlFormatFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null format from AppConfig throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getClaimUrlFormat());
  }
}
