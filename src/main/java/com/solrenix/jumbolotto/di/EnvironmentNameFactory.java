/*
 * Provides the environment name string from AppConfig; get() defers to the static provideString,
 * which reads the config on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentNameFactory implements Factory<String> {
  private final AppConfig component;

  public EnvironmentNameFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static EnvironmentNameFactory create(AppConfig component) {
    return new EnvironmentNameFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null name throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getEnvironmentName());
  }
}
