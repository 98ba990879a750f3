/*
 * Creates AnalyticsDispatcher objects for Dagger from nine providers. get() resolves seven of them
 * immediately and wraps the AttributionManager and EventQueue providers in DoubleCheck.lazy. Those
 * two objects are therefore first fetched when the dispatcher calls get() on its Lazy handle, and
 * each handle keeps that first result. create builds the factory, while newInstance builds a
 * dispatcher from values already in hand.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;

import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AnalyticsDispatcher_Factory implements Factory<AnalyticsDispatcher> {
  private final Provider<AnalyticsAudit> auditProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AttributionManager> attributionManagerProvider;

  /**
   * Despite its name, this supplies the EventQueue argument.
   */
  private final Provider<EventQueue> eventManagerProvider;

  private final Provider<Boolean> firebaseEnabledProvider;

  private final Provider<Boolean> facebookEnabledProvider;

  /**
   * Passed straight through with no check, so whatever this provider returns, null included,
   * reaches the dispatcher.
   */
  private final Provider<String> facebookAppIdProvider;

  private final Provider<Boolean> segmentEnabledProvider;

  private final Provider<Boolean> jetEnabledProvider;

  /**
   * Parameter order is mirrored in create and in newInstance. Four providers share the type
   * Provider<Boolean>, so swapping two flags here or at a call site compiles without error and
   * silently toggles the wrong service.
   */
  public AnalyticsDispatcher_Factory(Provider<AnalyticsAudit> auditProvider,
      Provider<Context> contextProvider,
      Provider<AttributionManager> attributionManagerProvider,
      Provider<EventQueue> eventManagerProvider,
      Provider<Boolean> firebaseEnabledProvider,
      Provider<Boolean> facebookEnabledProvider,
      Provider<String> facebookAppIdProvider,
      Provider<Boolean> segmentEnabledProvider,
      Provider<Boolean> jetEnabledProvider) {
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
    // attributionManagerProvider and eventManagerProvider are passed through DoubleCheck.lazy instead of being
    // resolved with get(), unlike the other seven dependencies.
    return newInstance(auditProvider.get(), contextProvider.get(), DoubleCheck.lazy(attributionManagerProvider), DoubleCheck.lazy(eventManagerProvider), firebaseEnabledProvider.get(), facebookEnabledProvider.get(), facebookAppIdProvider.get(), segmentEnabledProvider.get(), jetEnabledProvider.get());
  }

  public static AnalyticsDispatcher_Factory create(Provider<AnalyticsAudit> auditProvider,
      Provider<Context> contextProvider,
      Provider<AttributionManager> attributionManagerProvider,
      Provider<EventQueue> eventManagerProvider,
      Provider<Boolean> firebaseEnabledProvider,
      Provider<Boolean> facebookEnabledProvider,
      Provider<String> facebookAppIdProvider,
      Provider<Boolean> segmentEnabledProvider,
      Provider<Boolean> jetEnabledProvider) {
    return new AnalyticsDispatcher_Factory(auditProvider, contextProvider, attributionManagerProvider, eventManagerProvider, firebaseEnabledProvider, facebookEnabledProvider, facebookAppIdProvider, segmentEnabledProvider, jetEnabledProvider);
  }

  /**
   * Accepts the two Lazy handles and the unboxed flags directly, so tests or other callers can
   * build a dispatcher without any providers. The unboxing of the Boolean providers happens in
   * get(), where a null would throw NullPointerException.
   */
  public static AnalyticsDispatcher newInstance(AnalyticsAudit audit, Context context,
      dagger.Lazy<AttributionManager> attributionManagerProvider,
      dagger.Lazy<EventQueue> eventManagerProvider, boolean firebaseEnabled,
      boolean facebookEnabled, String facebookAppId, boolean segmentEnabled, boolean jetEnabled) {
    return new AnalyticsDispatcher(audit, context, attributionManagerProvider, eventManagerProvider, firebaseEnabled, facebookEnabled, facebookAppId, segmentEnabled, jetEnabled);
  }
}
