/*
 * An envelope whose CustomerDTO payload is read from the "result" key. getCustomer only returns
 * getResult, so both give the same object or null.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.CustomerDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CustomerResult extends
        JumboCascadeRestResult<CustomerDTO> {

    @Json(name = "result")
    @Override
    public abstract CustomerDTO getResult();

    public CustomerDTO getCustomer() {
        return getResult();
    }
}
