package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;

import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;

import dagger.internal.Factory;
import dagger.internal.d;

import k.a.a;

/**
 * Every get() builds a new AnalyticsDispatcher from the current provider values.
 */
public final class AnalyticsDispatcher_Factory implements Factory<AnalyticsDispatcher> {
  private final a<AnalyticsAudit> auditProvider;

  private final a<Context> contextProvider;

  private final a<AttributionManager> attributionManagerProvider;

  private final a<EventQueue> eventManagerProvider;

  private final a<Boolean> firebaseEnabledProvider;

  private final a<Boolean> facebookEnabledProvider;

  private final a<String> facebookAppIdProvider;

  private final a<Boolean> segmentEnabledProvider;

  private final a<Boolean> jetEnabledProvider;

  /**
   * The argument order must match newInstance. The four boolean flags are adjacent, so swapping
   * two of them still compiles and silently mixes up the firebase, facebook, segment and jet
   * settings.
   */
  public AnalyticsDispatcher_Factory(a<AnalyticsAudit> auditProvider,
      a<Context> contextProvider,
      a<AttributionManager> attributionManagerProvider,
      a<EventQueue> eventManagerProvider,
      a<Boolean> firebaseEnabledProvider,
      a<Boolean> facebookEnabledProvider,
      a<String> facebookAppIdProvider,
      a<Boolean> segmentEnabledProvider,
      a<Boolean> jetEnabledProvider) {
    this.auditProvider = auditProvider;
    this.contextProvider = contextProvider;
    this.attributionManagerProvider = attributionManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.firebaseEnabledProvider = firebaseEnabledProvider;
    this.facebookEnabledProvider = facebookEnabledProvider;
    this.facebookAppIdProvider = facebookAppIdProvider;
    this.segmentEnabledProvider = segmentEnabledProvider;
    this.jetEnabledProvider = jetEnabledProvider;
  }

  @Override
  public AnalyticsDispatcher get() {
    // attributionManagerProvider and eventManagerProvider are passed through d.a instead of being
    // resolved with get(), unlike the other seven dependencies.
    return newInstance(auditProvider.get(), contextProvider.get(), d.a(attributionManagerProvider), d.a(eventManagerProvider), firebaseEnabledProvider.get(), facebookEnabledProvider.get(), facebookAppIdProvider.get(), segmentEnabledProvider.get(), jetEnabledProvider.get());
  }

  public static AnalyticsDispatcher_Factory create(a<AnalyticsAudit> auditProvider,
      a<Context> contextProvider,
      a<AttributionManager> attributionManagerProvider,
      a<EventQueue> eventManagerProvider,
      a<Boolean> firebaseEnabledProvider,
      a<Boolean> facebookEnabledProvider,
      a<String> facebookAppIdProvider,
      a<Boolean> segmentEnabledProvider,
      a<Boolean> jetEnabledProvider) {
    return new AnalyticsDispatcher_Factory(auditProvider, contextProvider, attributionManagerProvider, eventManagerProvider, firebaseEnabledProvider, facebookEnabledProvider, facebookAppIdProvider, segmentEnabledProvider, jetEnabledProvider);
  }

  public static AnalyticsDispatcher newInstance(AnalyticsAudit audit, Context context,
      h.a<AttributionManager> attributionManagerProvider,
      h.a<EventQueue> eventManagerProvider, boolean firebaseEnabled,
      boolean facebookEnabled, String facebookAppId, boolean segmentEnabled, boolean jetEnabled) {
    return new AnalyticsDispatcher(audit, context, attributionManagerProvider, eventManagerProvider, firebaseEnabled, facebookEnabled, facebookAppId, segmentEnabled, jetEnabled);
  }
}
