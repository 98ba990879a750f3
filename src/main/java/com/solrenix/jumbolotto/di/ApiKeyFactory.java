/*
 * Supplies the ApiKey to the dependency graph by asking the AppConfig it holds; nothing is cached,
 * so each get() call asks AppConfig again.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<ApiKey> {
  private final AppConfig component;

  public ApiKeyFactory(AppConfig component) {
    this.component = component;
  }

  public static ApiKeyFactory create(AppConfig component) {
    return new ApiKeyFactory(component);
  }

  public static ApiKey provideApiKey(AppConfig instance) {
    // checkNotNullFromProvides throws a NullPointerException if getApiKey returns null.
    return Preconditions.checkNotNullFromProvides(instance.getApiKey());
  }

  @Override
  public ApiKey get() {
    return provideApiKey(component);
  }
}
