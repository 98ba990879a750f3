/*
 * Holds a deposit as read from JSON: an id string and a nested MonetaryAmountDTO amount.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class DepositDTO extends JumboCascadeDTO {

    @Json(name="id")
    public abstract String id();

    @Json(name="amount")
    public abstract MonetaryAmountDTO amount();
}
