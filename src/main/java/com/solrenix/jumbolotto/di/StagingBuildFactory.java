/*
 * Provides AppConfig's staging build flag as a Boolean, queried again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class StagingBuildFactory implements Factory<Boolean> {
  private final AppConfig component;

  public StagingBuildFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed and can never be null, so no null check is made.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static StagingBuildFactory create(AppConfig component) {
    return new StagingBuildFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isStagingBuild();
  }
}
