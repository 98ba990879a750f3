/*
 * Provides the version name string from AppConfig; get() defers to the static provideString, which
 * reads it on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionNameFactory implements Factory<String> {
  private final AppConfig component;

  public VersionNameFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static VersionNameFactory create(AppConfig component) {
    return new VersionNameFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null version name throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getVersionName());
  }
}
