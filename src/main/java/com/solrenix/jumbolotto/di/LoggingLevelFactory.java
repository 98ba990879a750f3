/*
 * Picks the HTTP logging level for the OkHttp logging interceptor by passing the current debug
 * flag to AppConfig.getLoggingLevel. The flag is read from its provider on every get(), so a
 * change shows up the next time a level is requested.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final AppConfig component;

  private final javax.inject.Provider<Boolean> debugEnabled;

  public LoggingLevelFactory(AppConfig component, javax.inject.Provider<Boolean> debugEnabled) {
    this.component = component;
    this.debugEnabled = debugEnabled;
  }

  public static LoggingLevelFactory create(AppConfig component, javax.inject.Provider<Boolean> debugEnabled) {
    return new LoggingLevelFactory(component, debugEnabled);
  }

  public static HttpLoggingInterceptor.Level provideLoggingLevel(AppConfig instance,
      boolean debugEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.getLoggingLevel(debugEnabled));
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    // The Boolean is unboxed here; a null from the provider would throw a NullPointerException.
    return provideLoggingLevel(component, debugEnabled.get());
  }
}
