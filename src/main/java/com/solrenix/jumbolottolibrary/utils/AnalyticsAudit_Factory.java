/*
 * Creates AnalyticsAudit objects for Dagger. get() reads a Context and a debug flag from their
 * providers on every call and passes them to newInstance, so each call builds a new audit.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsAudit_Factory implements Factory<AnalyticsAudit> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isDebugProvider;

  public AnalyticsAudit_Factory(Provider<Context> contextProvider,
      Provider<Boolean> isDebugProvider) {
    this.contextProvider = contextProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public AnalyticsAudit get() {
    // The Boolean from isDebugProvider is unboxed here, so a null would throw
    // NullPointerException.
    return newInstance(contextProvider.get(), isDebugProvider.get());
  }

  public static AnalyticsAudit_Factory create(Provider<Context> contextProvider,
      Provider<Boolean> isDebugProvider) {
    return new AnalyticsAudit_Factory(contextProvider, isDebugProvider);
  }

  public static AnalyticsAudit newInstance(Context context, boolean isDebug) {
    return new AnalyticsAudit(context, isDebug);
  }
}
