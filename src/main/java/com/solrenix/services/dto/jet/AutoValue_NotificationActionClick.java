/*
 * Holds the notification id and action id of a notification click event, with value-based equals,
 * hashCode and toString. The notification id is required and checked in the constructor. The
 * action id may be null, and a null on both sides counts as equal.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_NotificationActionClick extends NotificationActionClick {
  
  private final String storedNotificationId;
  
  private final String storedActionId;
  
  AutoValue_NotificationActionClick(
      String notificationId,
      String actionId) {
    // Rejecting null up front lets equals and hashCode call notificationId methods directly;
    // NotificationActionClickJsonAdapter reaches this check when the "nid" key is absent.
    if (notificationId == null) {
      throw new NullPointerException("Null notificationId");
    }
    this.storedNotificationId = notificationId;
    this.storedActionId = actionId;
  }
  
  @Json(name = "aid")
  @Override
  public String actionId() {
    return storedActionId;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationActionClick) {
      NotificationActionClick that = (NotificationActionClick) o;
      return (this.storedNotificationId.equals(that.notificationId()))
          && (this.storedActionId == null ? that.actionId() == null : this.storedActionId.equals(that.actionId()));
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storedNotificationId.hashCode();
    h$ *= 1000003;
    h$ ^= (storedActionId == null) ? 0 : storedActionId.hashCode();
    return h$;
  }
  
  @Json(name = "nid")
  @Override
  public String notificationId() {
    return storedNotificationId;
  }
  
  @Override
  public String toString() {
    return "NotificationActionClick{"
        + "notificationId=" + storedNotificationId + ", "
        + "actionId=" + storedActionId
        + "}";
  }
  
}
