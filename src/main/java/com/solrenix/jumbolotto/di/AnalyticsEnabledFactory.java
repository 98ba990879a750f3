/*
 * Provides a Boolean from AppConfig.isAnalyticsEnabled on the AppConfig given at construction, and
 * reads it again on each get.
 */
package com.solrenix.jumbolotto.di;

public final class AnalyticsEnabledFactory implements dagger.internal.Factory<Boolean> {
  private final AppConfig component;

  public AnalyticsEnabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // provideAnalyticsEnabled returns a primitive boolean, which is boxed here to meet
    // Factory<Boolean>.
    return provideAnalyticsEnabled(component);
  }

  public static AnalyticsEnabledFactory create(AppConfig component) {
    return new AnalyticsEnabledFactory(component);
  }

  public static boolean provideAnalyticsEnabled(AppConfig component) {
    return component.isAnalyticsEnabled();
  }
}
