package com.solrenix.jumbolottolibrary.components.eventqueue;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabase;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.jet.Event;

import app.api.JumboApi;
import app.tracking.EventQueryBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Main processor for event queue, handles inserting tracking events into the event store and
 * scheduling {@link QueueDispatchWorker} to deliver them through {@link Dispatcher}
 */
public class EventQueue {
  private static final TimeUnit RETRY_UNIT = TimeUnit.SECONDS;
  private static final BackoffPolicy RETRY_POLICY = BackoffPolicy.LINEAR;

  private static final String WORK_NAME = EventQueue.class.getSimpleName() + "-Dispatch";

  private final JumboApi api;
  private final EventDatabase store;

  private final SessionManager sessionManager;
  private final AttributionManager attributionManager;
  private final SegmentManager segmentManager;
  private final CustomerDataManager customerDataManager;
  /**
   * Each thread gets its own builder, because storeEvent resets and fills it per event and a
   * shared one would mix concurrent events.
   */
  private final ThreadLocal<EventQueryBuilder> threadLocalBuilder;


  EventQueue(JumboApi api,
             EventDatabase store,
             Provider<EventQueryBuilder> builderProvider,
             SessionManager sessionManager,
             AttributionManager attributionManager, SegmentManager segmentManager, CustomerDataManager customerDataManager) {
    this.api = api;
    this.store = store;
    this.sessionManager = sessionManager;
    this.attributionManager = attributionManager;
    this.segmentManager = segmentManager;
    this.customerDataManager = customerDataManager;

    threadLocalBuilder = new ThreadLocal<EventQueryBuilder>() {
      @Override
      protected EventQueryBuilder initialValue() {
        return builderProvider.get();
      }
    };
  }

  /**
   * Returns null only to fit the lambda passed in track.
   */
  private Object storeEvent(Event event) {
    EventQueryBuilder builder = threadLocalBuilder.get();
    builder.reset();
    builder.setDto(event);
    builder.setTimestamp(System.currentTimeMillis());

    // The client id is set only for logged-in users, and the session id always.
    if (sessionManager.isLoggedIn()) {
      builder.setClientId(customerDataManager.getCustomerId());
    }

    builder.setSessionId(attributionManager.getSessionUUID());

    String eventData = builder.build();
    // A null build result stores nothing and schedules nothing.
    if (eventData != null) {
      store.getDao().insert(eventData);
      scheduleDispatch();
    }

    return null;
  }

  /**
   * Tracks an event, enqueuing it for delivery to the server
   *
   * @param event event to track
   * @return true if the event was accepted for queueing, false if it was immediately rejected,
   *     eg. if tracking disabled
   */
  public boolean track(Event event) {
    // True means the event was handed off for storing, not that it is already stored.
    if (segmentManager.canUse(AppFeature.JUMBO_ANALYTICS)) {
      Task.callInBackground(() -> storeEvent(event));
      return true;
    }

    return false;
  }

  /**
   * Enqueues a work request to the scheduler to attempt to process the event queue soon
   *
   * <p>Subsequent calls keep an already pending job
   */
  public synchronized void scheduleDispatch() {
    OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(QueueDispatchWorker.class);
    // Retries back off linearly from 60 seconds.
    request.setBackoffCriteria(RETRY_POLICY, 60, RETRY_UNIT);

    OneTimeWorkRequest.Builder requestWithConstraints = request.setConstraints(
        new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    );

    // Delays the first attempt by 15 seconds, so events tracked close together go out in one run.
    OneTimeWorkRequest.Builder requestWithDelay = requestWithConstraints.setInitialDelay(15, RETRY_UNIT);

    OneTimeWorkRequest workRequest = requestWithDelay.build();

    // KEEP on a fixed work name means calls made while a request is pending add no new work.
    WorkManager.getInstance()
        .beginUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
        .enqueue();
  }

  /**
   * Sends an event at the given {@code eventTime} immediately, does not interact with the store in
   * any way
   *
   * @param event event to track immediately
   * @param eventTime time the event occurred
   */
  public Task<Void> sendEventAt(Event event, long eventTime) {
    // Bypasses the store, so it is not retried and is not affected by the queue cleanup.
    if (segmentManager.canUse(AppFeature.JUMBO_ANALYTICS)) {
      return api.sendJetCollect(event.type(), event, eventTime, customerDataManager.getCustomerId(), attributionManager.getSessionUUID(), null)
          .background()
          .onSuccess(t -> null);
    }
    // When analytics is disabled nothing is sent, and the result carries an
    // UnsupportedOperationException.
    return Task.forError(new UnsupportedOperationException("App feature not available"));
  }
}
