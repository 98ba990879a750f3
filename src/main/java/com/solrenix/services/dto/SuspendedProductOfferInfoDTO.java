/*
 * Holds the text, links and countdown date shown for a suspended product offer. It is also
 * Serializable and Parcelable, so it can be passed between Android components. The nested Builder
 * sets each of the six properties.
 */
package com.solrenix.services.dto;

import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Date;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class SuspendedProductOfferInfoDTO extends JumboCascadeDTO implements Serializable, Parcelable {

    public static abstract class Builder {
        public abstract SuspendedProductOfferInfoDTO build();

        /**
         * The Date is read and written with whatever Date adapter the Moshi instance supplies.
         */
        public abstract Builder setCountdown(Date countdown);

        public abstract Builder setDeepLink(String deepLink);

        public abstract Builder setDescription(String description);

        public abstract Builder setLink(String link);

        public abstract Builder setLinkText(String linkText);

        public abstract Builder setTitle(String title);
    }

    @Json(name = "countdown")
    public abstract Date getCountdown();

    @Json(name = "deep_link")
    public abstract String getDeepLink();

    @Json(name = "description")
    public abstract String getDescription();

    @Json(name = "link")
    public abstract String getLink();

    @Json(name = "link_text")
    public abstract String getLinkText();

    @Json(name = "title")
    public abstract String getTitle();
}
