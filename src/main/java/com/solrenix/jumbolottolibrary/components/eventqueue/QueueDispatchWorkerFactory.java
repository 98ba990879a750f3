/*
 * Creates each QueueDispatchWorker from the context and worker parameters, handing it the same
 * Dispatcher provider so a dispatcher is resolved only when doWork runs.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.worker.WorkerFactory;

import javax.inject.Provider;

public final class QueueDispatchWorkerFactory implements WorkerFactory {
  private final Provider<Dispatcher> dispatcherProvider;

  public QueueDispatchWorkerFactory(Provider<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QueueDispatchWorker create(Context appContext, WorkerParameters workerParams) {
    return new QueueDispatchWorker(appContext, workerParams, dispatcherProvider);
  }
}
