/*
 * Provides a Boolean read from AppConfig.getAdsOverride on the AppConfig given at construction.
 * get and the static provideAdsOverride make the same read on every call, and create only calls
 * the constructor.
 */
package com.solrenix.jumbolotto.di;

public final class AdsOverrideFactory implements dagger.internal.Factory<Boolean> {
  private final AppConfig component;

  public AdsOverrideFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    return provideAdsOverride(component);
  }

  public static AdsOverrideFactory create(AppConfig component) {
    return new AdsOverrideFactory(component);
  }

  public static Boolean provideAdsOverride(AppConfig component) {
    return component.getAdsOverride();
  }
}
