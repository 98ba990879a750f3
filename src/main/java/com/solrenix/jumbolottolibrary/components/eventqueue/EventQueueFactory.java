/*
 * Dagger factory that assembles an EventQueue from seven providers: the API client, the event
 * database, the query-builder provider, and the session, attribution, segment and customer-data
 * managers. get() resolves six of them at once but passes the builder provider itself through,
 * because EventQueue defers builder creation to each thread that stores events.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabase;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;

import app.api.JumboApi;
import app.tracking.EventQueryBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventQueueFactory implements Factory<EventQueue> {
  private final Provider<JumboApi> apiProvider;
  private final Provider<EventDatabase> storeProvider;
  /**
   * Kept as a Provider rather than resolved. EventQueue's ThreadLocal calls get() on it the first
   * time a given thread stores an event, so each thread gets its own EventQueryBuilder, which
   * storeEvent resets before each use.
   */
  private final Provider<EventQueryBuilder> builderProvider;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<AttributionManager> attributionProvider;
  private final Provider<SegmentManager> segmentProvider;
  private final Provider<CustomerDataManager> customerProvider;

  public EventQueueFactory(Provider<JumboApi> apiProvider, Provider<EventDatabase> storeProvider, Provider<EventQueryBuilder> builderProvider, Provider<SessionManager> sessionProvider, Provider<AttributionManager> attributionProvider, Provider<SegmentManager> segmentProvider, Provider<CustomerDataManager> customerProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.builderProvider = builderProvider;
    this.sessionProvider = sessionProvider;
    this.attributionProvider = attributionProvider;
    this.segmentProvider = segmentProvider;
    this.customerProvider = customerProvider;
  }

  public static EventQueueFactory create(Provider<JumboApi> apiProvider, Provider<EventDatabase> storeProvider, Provider<EventQueryBuilder> builderProvider, Provider<SessionManager> sessionProvider, Provider<AttributionManager> attributionProvider, Provider<SegmentManager> segmentProvider, Provider<CustomerDataManager> customerProvider) {
    return new EventQueueFactory(apiProvider, storeProvider, builderProvider, sessionProvider, attributionProvider, segmentProvider, customerProvider);
  }

  /**
   * Takes the builder as a Provider to match the package-private EventQueue constructor, which
   * this factory can call only because it shares the eventqueue package.
   */
  public static EventQueue newInstance(JumboApi api, EventDatabase store,
                                       Provider<EventQueryBuilder> builderProvider, SessionManager sessionManager, AttributionManager attributionManager, SegmentManager segmentManager, CustomerDataManager customerDataManager) {
    return new EventQueue(api, store, builderProvider, sessionManager, attributionManager, segmentManager, customerDataManager);
  }

  @Override
  public EventQueue get() {
    // Each call makes a new EventQueue with its own ThreadLocal, so builders already created for
    // an earlier queue are not shared with this one.
    return newInstance(apiProvider.get(), storeProvider.get(), builderProvider, sessionProvider.get(), attributionProvider.get(), segmentProvider.get(), customerProvider.get());
  }
}
