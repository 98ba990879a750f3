package com.solrenix.jumbolottolibrary.components.eventqueue;

import dagger.internal.Factory;

import k.a.a;

public final class WorkerFactoryFactory implements Factory<QueueDispatchWorkerFactory> {
  private final a<Dispatcher> dispatcherProvider;

  public WorkerFactoryFactory(a<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static WorkerFactoryFactory create(a<Dispatcher> dispatcherProvider) {
    return new WorkerFactoryFactory(dispatcherProvider);
  }

  /**
   * The provider is passed on unresolved, so no Dispatcher is created until a worker runs.
   */
  public static QueueDispatchWorkerFactory newInstance(a<Dispatcher> dispatcherProvider) {
    return new QueueDispatchWorkerFactory(dispatcherProvider);
  }

  @Override
  public QueueDispatchWorkerFactory get() {
    return newInstance(dispatcherProvider);
  }
}
