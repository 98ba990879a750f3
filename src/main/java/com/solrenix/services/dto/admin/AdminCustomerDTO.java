/*
 * Admin view of one customer: an id, available funds and balance as MonetaryAmountDTO, status
 * flags, and a details block, each bound by Moshi to the snake_case key on its getter.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AdminCustomerDTO {

    @Json(name = "customer_id")
    public abstract String getCustomerId();

    @Json(name = "available_funds")
    public abstract MonetaryAmountDTO getAvailableFunds();

    @Json(name = "balance")
    public abstract MonetaryAmountDTO getBalance();

    @Json(name = "status_flags")
    public abstract AdminCustomerStatusFlagsDTO getStatusFlags();

    @Json(name = "details")
    public abstract AdminCustomerDetailsDTO getDetails();

}
