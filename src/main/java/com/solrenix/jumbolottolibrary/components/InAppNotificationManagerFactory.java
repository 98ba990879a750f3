/*
 * Supplies InAppNotificationManager instances to the Dagger graph: four providers are captured at
 * construction, and get() reads each one in turn and hands the values through newInstance to the
 * manager constructor.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import app.api.JumboApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory whose get() builds a new InAppNotificationManager from four dependencies each time it is
 * called; nothing is cached here.
 */
public final class InAppNotificationManagerFactory implements Factory<InAppNotificationManager> {
  /**
   * Each provider field is read only inside get(), so a dependency's value is resolved when a
   * manager is requested, not when this factory is built.
   */
  private final Provider<JumboApi> apiProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  public InAppNotificationManagerFactory(
      Provider<JumboApi> apiProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider) {
    this.apiProvider = apiProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  /**
   * Equivalent to the public constructor and takes the providers in the same order as the fields.
   */
  public static InAppNotificationManagerFactory create(
      Provider<JumboApi> apiProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider) {
    return new InAppNotificationManagerFactory(
        apiProvider, eventQueueProvider, sessionManagerProvider, customerDataManagerProvider);
  }

  /**
   * Argument order must match the InAppNotificationManager constructor, because all four are passed
   * straight through.
   */
  public static InAppNotificationManager newInstance(
      JumboApi api,
      EventQueue eventQueue,
      SessionManager sessionManager,
      CustomerDataManager customerDataManager) {
    return new InAppNotificationManager(api, eventQueue, sessionManager, customerDataManager);
  }

  @Override
  public InAppNotificationManager get() {
    // Providers are queried in declaration order, api first and customer data last; if one throws,
    // the build stops before the later ones are touched.
    return newInstance(
        apiProvider.get(),
        eventQueueProvider.get(),
        sessionManagerProvider.get(),
        customerDataManagerProvider.get());
  }
}
