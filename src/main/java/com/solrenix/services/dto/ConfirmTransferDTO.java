/*
 * Holds a transfer confirmation read from JSON: a status string and an amount as a nested
 * MonetaryAmountDTO.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ConfirmTransferDTO extends JumboCascadeDTO
{
    @Json(name = "status")
    public abstract String getStatus();

    @Json(name = "amount")
    public abstract MonetaryAmountDTO getAmount();
}
