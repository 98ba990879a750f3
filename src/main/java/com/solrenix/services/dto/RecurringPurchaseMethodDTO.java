/*
 * Describes a recurring purchase method by key, name and description, plus an optional disabled
 * flag that isDisabled turns into a plain boolean.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class RecurringPurchaseMethodDTO extends JumboCascadeDTO {
    @Json(name = "recurring_purchase_method_description")
    public abstract String getDescription();

    @Json(name = "recurring_purchase_method_key")
    public abstract String getKey();

    @Json(name = "recurring_purchase_method_name")
    public abstract String getName();

    @Json(name = "disabled")
    public abstract Boolean isDisabledInternal();

    /**
     * A missing or null "disabled" counts as enabled. For example,
     * {"recurring_purchase_method_key":"x"} gives false here.
     */
    public boolean isDisabled() {
        return isDisabledInternal() == null ? false : isDisabledInternal().booleanValue();
    }
}
