package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import app.api.JumboApi;

import dagger.internal.Factory;

import k.a.a;

/**
 * Factory whose get() builds a new NotificationManager2 from four dependencies each time it is
 * called; nothing is cached here.
 */
public final class SessionTrackerFactory implements Factory<NotificationManager2> {
  private final a<JumboApi> apiProvider;

  private final a<EventQueue> eventQueueProvider;

  private final a<SessionManager> sessionManagerProvider;

  private final a<CustomerDataManager> customerDataManagerProvider;

  public SessionTrackerFactory(
      a<JumboApi> apiProvider,
      a<EventQueue> eventQueueProvider,
      a<SessionManager> sessionManagerProvider,
      a<CustomerDataManager> customerDataManagerProvider) {
    this.apiProvider = apiProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  public static SessionTrackerFactory create(
      a<JumboApi> apiProvider,
      a<EventQueue> eventQueueProvider,
      a<SessionManager> sessionManagerProvider,
      a<CustomerDataManager> customerDataManagerProvider) {
    return new SessionTrackerFactory(
        apiProvider, eventQueueProvider, sessionManagerProvider, customerDataManagerProvider);
  }

  /**
   * Argument order must match the NotificationManager2 constructor, because all four are passed
   * straight through.
   */
  public static NotificationManager2 newInstance(
      JumboApi api,
      EventQueue eventQueue,
      SessionManager sessionManager,
      CustomerDataManager customerDataManager) {
    return new NotificationManager2(api, eventQueue, sessionManager, customerDataManager);
  }

  @Override
  public NotificationManager2 get() {
    // Each dependency is resolved afresh on every call, in the same order the constructor takes
    // them.
    return newInstance(
        apiProvider.get(),
        eventQueueProvider.get(),
        sessionManagerProvider.get(),
        customerDataManagerProvider.get());
  }
}
