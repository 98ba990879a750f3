/*
 * Provides the auth prefix string from AppConfig; get() routes through the static provideString,
 * which reads the config on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthPrefixFactory implements Factory<String> {
  private final AppConfig component;

  public AuthPrefixFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static AuthPrefixFactory create(AppConfig component) {
    return new AuthPrefixFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null prefix fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getAuthPrefix());
  }
}
