package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.moshi.SanitizedStringAdapterFactory;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

/**
 * An item that was automatically removed from the cart.
 */
@JsonClass(generateAdapter = true)
public abstract class AutoRemovedCartItemDTO extends JumboCascadeDTO {

    /**
     * ID of the removed item
     */
    @Json(name = "id")
    public abstract String getId();

    /**
     * Timestamp at which the item was removed
     */
    @Json(name = "timestamp")
    public abstract Date getTimestamp();

    /**
     * Translation key for the removal reason
     */
    @Json(name = "reason_key")
    public abstract String getReasonKey();

    /**
     * A more specific reason for the removal
     */
    @Json(name = "reason")
    @SanitizedStringAdapterFactory.Sanitized
    public abstract String getReason();
}
