/*
 * Provides a Boolean from AppConfig.isOfflineMode on the AppConfig given at construction, and
 * reads it again on each get.
 */
package com.solrenix.jumbolotto.di;

public final class OfflineModeFactory implements dagger.internal.Factory<Boolean> {
  private final AppConfig component;

  public OfflineModeFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from provideOfflineMode is boxed here to meet Factory<Boolean>.
    return provideOfflineMode(component);
  }

  public static OfflineModeFactory create(AppConfig component) {
    return new OfflineModeFactory(component);
  }

  public static boolean provideOfflineMode(AppConfig component) {
    return component.isOfflineMode();
  }
}
