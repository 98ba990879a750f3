/*
 * Authorization response type whose payload is an AdminAuthorizationDTO bound to the JSON key
 * "result"; @JsonClass points Moshi at its dedicated adapter class.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.dto.admin.AdminAuthorizationDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AdminAuthorizeResult extends JumboCascadeRestResult<AdminAuthorizationDTO> {
    @Json(name = "result")
    @Override
    public abstract AdminAuthorizationDTO getResult();
}
