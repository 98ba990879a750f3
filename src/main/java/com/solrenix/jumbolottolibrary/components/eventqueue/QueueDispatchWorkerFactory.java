package com.solrenix.jumbolottolibrary.components.eventqueue;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.worker.WorkerFactory;

import k.a.a;

/**
 * Creates a QueueDispatchWorker on every call, sharing the same dispatcher provider across all of
 * them.
 */
public final class QueueDispatchWorkerFactory implements WorkerFactory {
  private final a<Dispatcher> dispatcherProvider;

  public QueueDispatchWorkerFactory(a<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QueueDispatchWorker create(Context appContext, WorkerParameters workerParams) {
    return new QueueDispatchWorker(appContext, workerParams, dispatcherProvider);
  }
}
