package com.solrenix.services.dto.lottery;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * DTO that represents a promotion code to apply to a cart.
 */
@JsonClass(generateAdapter = true)
public abstract class CartPromotionRequestDTO extends JumboCascadeDTO {

    /**
     * Code that identifies the promotion.
     */
    @Json(name = "promotion_code")
    public abstract String getPromotionCode();

    /**
     * Throws NullPointerException for a null code. An empty string is accepted as is.
     */
    public static CartPromotionRequestDTO create(String promotionCode) {
        return new AutoValue_CartPromotionRequestDTO(promotionCode);
    }

}
