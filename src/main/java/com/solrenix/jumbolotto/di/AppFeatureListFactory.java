/*
 * Provides the AppFeature list held by AppConfig; get() delegates to the static
 * provideAppFeatures, which reads the config again on each call.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.services.dto.AppFeature;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFeatureListFactory implements Factory<List<AppFeature>> {
  private final AppConfig component;

  public AppFeatureListFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public List<AppFeature> get() {
    return provideAppFeatures(component);
  }

  public static AppFeatureListFactory create(AppConfig component) {
    return new AppFeatureListFactory(component);
  }

  public static List<AppFeature> provideAppFeatures(AppConfig component) {
    // A null list from AppConfig raises a NullPointerException here, while an empty list passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(component.getAppFeatures());
  }
}
