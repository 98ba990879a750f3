/*
 * Provides a Boolean read from AppConfig.getTrackingOverride on the AppConfig given at
 * construction. get and the static provideTrackingOverride make the same read each time, and
 * create only calls the constructor.
 */
package com.solrenix.jumbolotto.di;

public final class TrackingOverrideFactory implements dagger.internal.Factory<Boolean> {
  private final AppConfig component;

  public TrackingOverrideFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    return provideTrackingOverride(component);
  }

  public static TrackingOverrideFactory create(AppConfig component) {
    return new TrackingOverrideFactory(component);
  }

  public static Boolean provideTrackingOverride(AppConfig component) {
    return component.getTrackingOverride();
  }
}
