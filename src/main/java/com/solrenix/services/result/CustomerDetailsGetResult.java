package com.solrenix.services.result;

import com.solrenix.services.dto.CustomerDetailsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Result object for customer detail GET requests.
 *
 * @see com.solrenix.services.dto.CustomerDetailsDTO
 * @see JumboCascadeRestResult
 */
@JsonClass(generateAdapter = true)
public abstract class CustomerDetailsGetResult
        extends JumboCascadeRestResult<CustomerDetailsDTO> {
    /**
     * Binds the payload to the JSON key "result", the fifth entry in the adapter's NAMES.
     */
    @Json(name = "result")
    @Override
    public abstract CustomerDetailsDTO getResult();
}
