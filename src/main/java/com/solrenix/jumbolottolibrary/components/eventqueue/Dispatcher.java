package com.solrenix.jumbolottolibrary.components.eventqueue;

import android.text.format.DateUtils;

import bolts.CancellationToken;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabase;
import com.solrenix.jumbolottolibrary.components.eventqueue.storage.QueuedEvent;
import com.solrenix.jumbolottolibrary.components.eventqueue.storage.QueuedEventDao;
import com.solrenix.services.dto.AppFeature;

import app.api.JumboApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Sends queued events to the server in batches, dropping expired, repeatedly failing or rejected
 * ones.
 */
public class Dispatcher {
  /** Result of entire processing */
  public enum ProcessResult {
    /** processing finished or cancelled, no retry needed */
    Success,

    /** dispatcher backed off or service not available, retry later */
    Reschedule
  }

  private final JumboApi api;
  private final SegmentManager segmentManager;
  private final EventDatabase store;
  private final int batchSize;
  private final Clock clock;

  /**
   * Creates a new dispatcher
   *
   * @param api Jumbo API
   * @param segmentManager Segment manager
   * @param batchSize number of events to dispatch at once
   * @param store event store
   */
  public Dispatcher(
      JumboApi api, SegmentManager segmentManager, int batchSize, EventDatabase store) {
    // The default clock returns now minus one day, so events queued more than a day ago are
    // deleted before sending.
    this(api, segmentManager, batchSize, store, () -> System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
  }

  /**
   * Creates a new dispatcher with a custom clock
   *
   * @param api Jumbo API
   * @param segmentManager Segment manager
   * @param batchSize number of events to dispatch at once
   * @param store event store
   */
  public Dispatcher(JumboApi api, SegmentManager segmentManager, int batchSize, EventDatabase store, Clock clock) {
    this.api = api;
    this.segmentManager = segmentManager;
    this.store = store;
    // Clamped to 0..20, e.g. 50 becomes 20 and -3 becomes 0.
    this.batchSize = Math.min(20, Math.max(0, batchSize)); // 0 <= batchSize <= 20
    this.clock = clock;
  }

  /**
   * Attempts to process the event queue, dispatching events as necessary
   *
   * @param cancellationToken token to cancel work at next safe point
   * @return Success if worked done or no work to do and no retry needed, Reschedule if retry later
   */
  public ProcessResult process(CancellationToken cancellationToken) {
    // Locks on the class, not the instance, so runs through separate Dispatcher instances never
    // process the queue at the same time.
    synchronized (Dispatcher.class) {
      return processQueue(cancellationToken);
    }
  }

  private ProcessResult processQueue(CancellationToken cancellationToken) {
    QueuedEventDao dao = store.getDao();

    // With analytics disabled, the whole queue is cleared and Success is returned, so no retry is
    // scheduled.
    if (!segmentManager.canUse(AppFeature.JUMBO_ANALYTICS)) {
      Timber.d("Jumbo analytics disabled, abandoning all events");
      dao.deleteAll();
      return ProcessResult.Success;
    }

    // Cleanup
    dao.deleteQueuedBefore(clock.currentTime());
    // Events that have already failed five times are dropped rather than retried again.
    dao.deleteWithFailCountAtLeast(5);

    List<QueuedEvent> events = dao.queryOldest(batchSize);

    int processed = 0;
    // Cancellation is checked only between batches, so a batch already posted always has its
    // outcome recorded.
    while (!cancellationToken.isCancellationRequested() && events.size() > 0) {
      Timber.d("Posting %s queued events", events.size());

      List<String> eventData = new ArrayList<>();
      for (QueuedEvent e : events) {
        eventData.add(e.getEventData());
      }

      switch (postBatch(eventData)) {
        case Success:
          // all done
          Timber.d("Successfully posted events");
          dao.deleteByUuids(events);
          break;

        case Abandon:
          // can't do anything about this, drop events
          Timber.d("Service rejected events, abandoning");
          dao.deleteByUuids(events);
          break;

        case Reschedule:
          // temporary failure, reschedule
          Timber.d("Service down or rate limited, rescheduling with fail increment");
          dao.incrementFailCounts(events);
          // Returns at once and leaves the remaining events queued. Only this batch's fail counts
          // go up.
          return ProcessResult.Reschedule;
      }

      // Counts abandoned events as well as posted ones.
      processed += events.size();

      // continue
      events = store.getDao().queryOldest(batchSize);
    }

    Timber.d("Finished %d (cancelled: %s)", processed, cancellationToken.isCancellationRequested());
    return ProcessResult.Success;
  }

  private PostResult postBatch(List<String> eventData) {
    try {
      int apiResult = api.sendJetEvents(eventData).execute().code();

      // Groups by hundreds, e.g. 503 / 100 = 5. 2xx succeeds, 429 and 5xx retry, other 4xx and all
      // other codes abandon.
      int resultState = apiResult / 100;
      switch (resultState) {
        case 2:
          return PostResult.Success;

        case 4:
          return apiResult == 429 ? PostResult.Reschedule : PostResult.Abandon;

        case 5:
          return PostResult.Reschedule;

        default:
          return PostResult.Abandon;
      }
    } catch (IOException e) {
      // Network I/O failures are treated as transient. Any other exception abandons the batch.
      return PostResult.Reschedule;
    } catch (Exception e) {
      return PostResult.Abandon;
    }
  }

  /** Result of a single dispatch action */
  private enum PostResult {
    /**
     * Events posted successfully
     */
    Success,

    /** Transient error, reschedule to retry later */
    Reschedule,

    /** Unrecoverable error in batch posting, move to next */
    Abandon
  }

  public interface Clock{
    /**
     * Returns the cutoff time in milliseconds; queued events older than this are discarded
     * @return cutoff time in milliseconds
     */
    long currentTime();
  }
}
