/*
 * Dagger factory for QueueDispatchWorkerFactory. get() passes the Dispatcher provider through
 * unresolved, so no Dispatcher is built here, and each worker run asks the provider afresh.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkerFactoryFactory implements Factory<QueueDispatchWorkerFactory> {
  private final Provider<Dispatcher> dispatcherProvider;

  public WorkerFactoryFactory(Provider<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static WorkerFactoryFactory create(Provider<Dispatcher> dispatcherProvider) {
    return new WorkerFactoryFactory(dispatcherProvider);
  }

  public static QueueDispatchWorkerFactory newInstance(Provider<Dispatcher> dispatcherProvider) {
    return new QueueDispatchWorkerFactory(dispatcherProvider);
  }

  @Override
  public QueueDispatchWorkerFactory get() {
    return newInstance(dispatcherProvider);
  }
}
