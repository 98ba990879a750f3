/*
 * Provides the user agent string from AppConfig, read again on each get() through the static
 * provideString.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAgentFactory implements Factory<String> {
  private final AppConfig component;

  public UserAgentFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static UserAgentFactory create(AppConfig component) {
    return new UserAgentFactory(component);
  }

  public static String provideString(AppConfig component) {
    // checkNotNullFromProvides throws a NullPointerException if AppConfig returns null.
    return Preconditions.checkNotNullFromProvides(component.getUserAgent());
  }
}
