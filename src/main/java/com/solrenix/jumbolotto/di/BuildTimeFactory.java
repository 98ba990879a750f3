/*
 * Provides the build time string exposed by AppConfig; each get() calls the static provideString,
 * which reads it again.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildTimeFactory implements Factory<String> {
  private final AppConfig component;

  public BuildTimeFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static BuildTimeFactory create(AppConfig component) {
    return new BuildTimeFactory(component);
  }

  public static String provideString(AppConfig component) {
    // A null build time raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getBuildTime());
  }
}
