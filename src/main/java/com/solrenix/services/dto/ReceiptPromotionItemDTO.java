/*
 * Describes a promotion line on a receipt as three strings, each bound to a snake_case JSON key.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class ReceiptPromotionItemDTO extends JumboCascadeDTO {
    @Json(name = "id")
    public abstract String id();

    @Json(name = "promotion_description")
    public abstract String promotionDescription();

    @Json(name = "promotion_name")
    public abstract String promotionName();
}
