/*
 * Abstract value type holding one RecurringPurchaseOptionsDTO, mapped to the "recurring_purchase"
 * JSON key; of() is its factory.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ModifyCartItemDTO extends JumboCascadeDTO {
    /**
     * Builds the instance as an AutoValue_ModifyCartItemDTO, whose single argument becomes the
     * value of setRecurringPurchase().
     */
    public static ModifyCartItemDTO of(RecurringPurchaseOptionsDTO recurringPurchaseOptionsDTO) {
        return new AutoValue_ModifyCartItemDTO(recurringPurchaseOptionsDTO);
    }

    @Json(name = "recurring_purchase")
    public abstract RecurringPurchaseOptionsDTO setRecurringPurchase();
}
