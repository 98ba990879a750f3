/*
 * Declares a notification click event with a required notification id ("nid") and an optional
 * action id ("aid"); create passes both straight to the value class. type() reports
 * "notification.action.click", and there is no version field.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class NotificationActionClick implements Event {

    public static NotificationActionClick create(String notificationId, String actionId) {
        return new AutoValue_NotificationActionClick(notificationId, actionId);
    }

    private static final String TYPE = "notification.action.click";

    @Json(name = "nid")
    public abstract String notificationId();

    @Json(name = "aid")
    public abstract String actionId();

    @Override
    public String type() {
        return TYPE;
    }

    @Override
    public Class<? extends Event> getEventClass() {
        return NotificationActionClick.class;
    }
}
