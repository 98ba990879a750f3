/*
 * Holds the three title and paragraph strings of a subscription info screen. They are set through
 * an AutoValue builder and bound to snake_case JSON keys.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class SubscriptionInfoDTO extends JumboCascadeDTO {

    /**
     * The JSON adapter fills this builder key by key, so each setter can be called zero or more
     * times before build.
     */
    public static abstract class Builder {
        public abstract SubscriptionInfoDTO build();

        public abstract Builder setDrawTypesTitle(String drawTypesTitle);

        public abstract Builder setHeaderParagraph(String headerParagraph);

        public abstract Builder setHeaderTitle(String headerTitle);
    }

    /**
     * Each call returns a new and empty generated builder.
     */
    public static Builder builder() {
        return new AutoValue_SubscriptionInfoDTO.Builder();
    }

    @Json(name = "draw_types_title")
    public abstract String getDrawTypesTitle();

    @Json(name = "header_paragraph")
    public abstract String getHeaderParagraph();

    @Json(name = "header_title")
    public abstract String getHeaderTitle();
}
