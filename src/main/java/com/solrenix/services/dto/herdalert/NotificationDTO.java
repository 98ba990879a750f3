/*
 * Describes a notification: an id, title, message, an icon and a list of actions. Each is mapped
 * to a JSON member by @Json. The class is Parcelable, and its abstract builder lets callers set
 * the fields in any order before building an instance.
 */
package com.solrenix.services.dto.herdalert;

import android.os.Parcelable;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Herdalert
 */
@JsonClass(generateAdapter = true)
public abstract class NotificationDTO implements Parcelable {

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "title")
    public abstract String getTitle();

    @Json(name = "message")
    public abstract String getMessage();

    @Json(name = "icon")
    public abstract NotificationIcon getIcon();

    @Json(name = "actions")
    public abstract ImmutableList<NotificationActionDTO> getActions();

    /**
     * Each setter returns the builder so calls can be chained. build produces the finished
     * NotificationDTO from whatever has been set.
     */
    public abstract static class NotificationDTOBuilder {

        public abstract NotificationDTOBuilder setId(String id);

        public abstract NotificationDTOBuilder setTitle(String title);

        public abstract NotificationDTOBuilder setMessage(String message);

        public abstract NotificationDTOBuilder setIcon(NotificationIcon icon);

        public abstract NotificationDTOBuilder setActions(ImmutableList<NotificationActionDTO> actions);

        public abstract NotificationDTO build();
    }

}
