/*
 * Describes an action attached to a notification: an id, display text, a link and a deep link.
 * Each is read from JSON under the name given by @Json. The class is Parcelable, defines a builder
 * for assembling instances, and hasNoLinks reports when neither link is usable.
 */
package com.solrenix.services.dto.herdalert;

import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel.ClassListParcelizer;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class NotificationActionDTO implements Parcelable {

    /**
     * Passes NotificationActionDTO.class to the ClassListParcelizer constructor; nothing else
     * happens here.
     */
    public static class NotificationActionTypeToken extends ClassListParcelizer {
        public NotificationActionTypeToken() {
            super(NotificationActionDTO.class);
        }
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string. So link "" with deep link null
     * gives true, while a link of "x" with an empty deep link gives false.
     */
    public boolean hasNoLinks() {
        return TextUtils.isEmpty(getLink()) && TextUtils.isEmpty(getDeepLink());
    }

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "text")
    public abstract String getText();

    @Json(name = "link")
    public abstract String getLink();

    @Json(name = "deep_link")
    public abstract String getDeepLink();

    public abstract static class NotificationActionDTOBuilder {

        public abstract NotificationActionDTOBuilder setId(String id);

        public abstract NotificationActionDTOBuilder setText(String text);

        public abstract NotificationActionDTOBuilder setLink(String link);

        public abstract NotificationActionDTOBuilder setDeepLink(String deepLink);

        public abstract NotificationActionDTO build();
    }

}
