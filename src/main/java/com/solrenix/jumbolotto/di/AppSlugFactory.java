/*
 * Provides the app slug string from AppConfig, read again on each get() through the static
 * provideString.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSlugFactory implements Factory<String> {
  private final AppConfig component;

  public AppSlugFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static AppSlugFactory create(AppConfig component) {
    return new AppSlugFactory(component);
  }

  public static String provideString(AppConfig component) {
    // checkNotNullFromProvides throws a NullPointerException when AppConfig returns null.
    return Preconditions.checkNotNullFromProvides(component.getAppSlug());
  }
}
