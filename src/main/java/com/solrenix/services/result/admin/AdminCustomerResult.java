/*
 * Customer response type carrying an AdminCustomerDTO as its payload under the JSON key "result";
 * @JsonClass makes Moshi use its own adapter class.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.dto.admin.AdminCustomerDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AdminCustomerResult extends JumboCascadeRestResult<AdminCustomerDTO> {
    @Json(name = "result")
    @Override
    public abstract AdminCustomerDTO getResult();
}
