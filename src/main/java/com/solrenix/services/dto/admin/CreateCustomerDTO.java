package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * The only property is customer_id, and its adapter rejects an explicit JSON null for it.
 */
@JsonClass(generateAdapter = true)
public abstract class CreateCustomerDTO extends JumboCascadeDTO {

    /**
     * The unique ID of the customer
     *
     * @return the UID
     */
    @Json(name = "customer_id")
    public abstract String getCustomerId();
}
