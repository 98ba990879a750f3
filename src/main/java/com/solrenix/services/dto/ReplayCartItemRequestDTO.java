/*
 * A cart request to replay an earlier order, built through an AutoValue builder. The create method
 * sets the type to the fixed replay marker and derives the autoplay flag from the order type.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class ReplayCartItemRequestDTO extends BaseCartItemRequestDTO {
    /**
     * This is the only type value that create assigns.
     */
    private static String orderReplayType = "order_replay";

    public enum OrderType {
        SINGLE,
        AUTOPLAY
    }

    @Json(name = "is_autoplay")
    public abstract Boolean getAutoplay();

    @Json(name = "order_id")
    public abstract String getOrderId();

    @Json(name = "type")
    public abstract String getType();

    public static abstract class Builder {
        public abstract ReplayCartItemRequestDTO build();

        public abstract Builder setAutoplay(Boolean autoplay);

        public abstract Builder setOrderId(String orderId);

        public abstract Builder setType(String type);
    }

    public static Builder builder() {
        return new AutoValue_ReplayCartItemRequestDTO.Builder();
    }

    public static ReplayCartItemRequestDTO create(String orderId, OrderType orderType) {
        Builder builder = builder();
        builder.setOrderId(orderId);
        // The flag is true only for AUTOPLAY. For example, create("42", SINGLE) gives is_autoplay
        // false with type "order_replay".
        builder.setAutoplay(Boolean.valueOf(orderType == OrderType.AUTOPLAY));
        builder.setType(orderReplayType);
        return builder.build();
    }
}
