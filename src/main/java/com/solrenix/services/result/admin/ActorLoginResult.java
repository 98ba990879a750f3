/*
 * Login response type whose payload is an ActorDTO read from the JSON key "result"; @JsonClass
 * tells Moshi to use its dedicated adapter class.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.dto.admin.ActorDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ActorLoginResult extends JumboCascadeRestResult<ActorDTO> {

    @Json(name = "result")
    @Override
    public abstract ActorDTO getResult();
}
