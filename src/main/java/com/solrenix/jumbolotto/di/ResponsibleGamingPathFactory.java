/*
 * Provides the responsible gaming path string from AppConfig; get() delegates to the static
 * provideString, which reads it on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResponsibleGamingPathFactory implements Factory<String> {
  private final AppConfig component;

  public ResponsibleGamingPathFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static ResponsibleGamingPathFactory create(AppConfig component) {
    return new ResponsibleGamingPathFactory(component);
  }

  public static String provideString(AppConfig component) {
    // checkNotNullFromProvides throws a NullPointerException when AppConfig returns null.
    return Preconditions.checkNotNullFromProvides(component.getResponsibleGamingPath());
  }
}
