/*
 * Declares the authentication response, mapping the JSON key result to a single AuthenticationDTO
 * for the shared result base.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.AuthenticationDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AuthenticationResult extends JumboCascadeRestResult<AuthenticationDTO> {

    @Json(name = "result")
    @Override
    public abstract AuthenticationDTO getResult();
}
