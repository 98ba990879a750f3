/*
 * Dagger factory that reads an API client, segment manager, batch size and event database from
 * providers on each get() and builds a new Dispatcher.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabase;

import app.api.JumboApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatcherFactory implements Factory<Dispatcher> {
  private final Provider<JumboApi> apiProvider;
  private final Provider<SegmentManager> segmentManagerProvider;
  private final Provider<Integer> batchSizeProvider;
  /**
   * Supplies the EventDatabase that the dispatcher queries for queued events and deletes them
   * from.
   */
  private final Provider<EventDatabase> clockProvider;

  public DispatcherFactory(Provider<JumboApi> apiProvider, Provider<SegmentManager> segmentManagerProvider, Provider<Integer> batchSizeProvider, Provider<EventDatabase> clockProvider) {
    this.apiProvider = apiProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.batchSizeProvider = batchSizeProvider;
    this.clockProvider = clockProvider;
  }

  public static DispatcherFactory create(Provider<JumboApi> apiProvider, Provider<SegmentManager> segmentManagerProvider, Provider<Integer> batchSizeProvider, Provider<EventDatabase> clockProvider) {
    return new DispatcherFactory(apiProvider, segmentManagerProvider, batchSizeProvider, clockProvider);
  }

  /**
   * Uses the four-argument Dispatcher constructor, so the default clock applies (cutoff is now
   * minus one day) and batchSize is clamped to 0..20; for example, 50 becomes 20 and -3 becomes 0.
   */
  public static Dispatcher newInstance(JumboApi api, SegmentManager segmentManager, int batchSize, EventDatabase clock) {
    return new Dispatcher(api, segmentManager, batchSize, clock);
  }

  @Override
  public Dispatcher get() {
    // The Integer from batchSizeProvider is auto-unboxed here, so a null value throws
    // NullPointerException.
    return newInstance(apiProvider.get(), segmentManagerProvider.get(), batchSizeProvider.get(),  clockProvider.get());
  }
}
