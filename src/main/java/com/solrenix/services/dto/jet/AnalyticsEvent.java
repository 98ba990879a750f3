package com.solrenix.services.dto.jet;

import java.util.Locale;
import java.util.Map;

/**
 * JET DTO for the analytics events
 */
public abstract class AnalyticsEvent implements Event {
  protected AnalyticsEvent() {
  }

  /**
   * @return the map of data attached to the event
   */
  public abstract Map<String, String> getData();

  /**
   * Every analytics event reports this class, whatever its type string.
   */
  @Override
  public Class<? extends Event> getEventClass() {
    return AnalyticsEvent.class;
  }

  /**
   * Create an analytics event.
   *
   * <p>
   * The given type will be prefixed with {@code "analytics.event."}.
   *
   * @param type The type of event you would like to send.
   * @param data Any map of key-values on the event
   * @return the new instance
   */
  public static AnalyticsEvent create(String type, Map<String, String> data) {
    // "login" becomes "analytics.event.login"; a null type becomes "analytics.event.null", so it
    // is never null.
    return new AnalyticsEventImpl(String.format(Locale.US, "analytics.event.%1$s", type), data);
  }
}
