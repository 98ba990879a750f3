package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Represents an order's status.
 */
@JsonClass(generateAdapter = true)
public abstract class OrderStatusDTO extends JumboCascadeDTO {

    /**
     * @return the status name
     */
    @Json(name = "name")
    public abstract String getName();

    /**
     * @return the status key
     */
    @Json(name = "key")
    public abstract String getKeyRaw();

    /**
     * @return the status description
     */
    @Json(name = "desc")
    public abstract String getDescription();

    /**
     * Only the raw key decides the result. The display name and description are ignored, so two
     * statuses with the same key map to the same constant.
     */
    public OrderStatus toOrderStatus() {
        return OrderStatus.fromKey(getKeyRaw());
    }

}
