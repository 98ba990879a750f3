/*
 * Worker that drains the event queue. doWork gets a Dispatcher, runs process with a fresh
 * cancellation token, and maps Success to success while Reschedule or any exception becomes retry.
 * onStopped cancels that token, so the dispatcher stops at its next loop check.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import bolts.CancellationTokenSource;
import timber.log.Timber;

public class QueueDispatchWorker extends Worker {
  private final javax.inject.Provider<Dispatcher> dispatcherProvider;
  private CancellationTokenSource cancellationSource;

  public QueueDispatchWorker(Context context, WorkerParameters workerParams, javax.inject.Provider<Dispatcher> dispatcherProvider) {
    super(context, workerParams);

    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void onStopped() {
    super.onStopped();

    // Locks on this so cancelling cannot race with doWork creating or clearing the token source;
    // if no source exists, stopping does nothing.
    synchronized (this) {
      if (cancellationSource != null && !cancellationSource.isCancellationRequested()) {
        cancellationSource.cancel();
      }
    }
  }

  @Override
  public Result doWork() {
    synchronized (this) {
      cancellationSource = new CancellationTokenSource();
    }
    try {
      Dispatcher dispatcher = dispatcherProvider.get();
      Dispatcher.ProcessResult startFlushResult = dispatcher.process(cancellationSource.getToken());
      switch (startFlushResult) {
        case Success:
          return Result.success();

        case Reschedule:
          return Result.retry();

        default:
          Timber.w("Unhandled result type");
          return Result.retry();
      }
    } catch (Exception ex) {
      Timber.e(ex, "Error processing dispatch queue, triggering retry later");
      return Result.retry();
    } finally {
      // Clears the source so an onStopped that arrives after the run has finished finds nothing to
      // cancel.
      synchronized (this) {
        cancellationSource = null;
      }
    }
  }
}
