package com.solrenix.jumbolottolibrary.components.eventqueue;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import bolts.CancellationTokenSource;
import timber.log.Timber;

public class QueueDispatchWorker extends Worker {
  private final javax.inject.Provider<Dispatcher> dispatcherProvider;
  private CancellationTokenSource cancellationSource;

  /**
   * The provider is kept, not resolved, so each run gets its Dispatcher at the time it starts.
   */
  public QueueDispatchWorker(Context context, WorkerParameters workerParams, javax.inject.Provider<Dispatcher> dispatcherProvider) {
    super(context, workerParams);

    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void k() {
    super.k();

    // Shares the lock with the field updates in o, so it sees either a live source or null.
    synchronized (this) {
      if (cancellationSource != null && !cancellationSource.e()) {
        cancellationSource.b();
      }
    }
  }

  @Override
  public Result o() {
    // The source is created before processing starts and cleared in finally, so it exists only
    // while a run is in progress.
    synchronized (this) {
      cancellationSource = new CancellationTokenSource();
    }
    try {
      Dispatcher dispatcher = dispatcherProvider.get();
      Dispatcher.ProcessResult startFlushResult = dispatcher.process(cancellationSource.d());
      switch (startFlushResult) {
        case Success:
          return Result.c();

        case Reschedule:
          return Result.b();

        default:
          Timber.w("Unhandled result type");
          return Result.b();
      }
    } catch (Exception ex) {
      Timber.e(ex, "Error processing dispatch queue, triggering retry later");
      return Result.b();
    } finally {
      synchronized (this) {
        cancellationSource = null;
      }
    }
  }
}
