package com.solrenix.services.dto.jet;

/**
 * The base JET event interface
 */
public interface Event {

  /**
   * @return A type string for the event
   */
  String type();

  /**
   * @return the class of the concrete event type
   */
  Class<? extends Event> getEventClass();
}
