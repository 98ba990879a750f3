/*
 * Token refresh response type whose payload is a TokenDTO read from the JSON key "result";
 * @JsonClass selects its dedicated Moshi adapter.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.dto.TokenDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AdminTokenRefreshResult extends JumboCascadeRestResult<TokenDTO> {

    @Json(name = "result")
    @Override
    public abstract TokenDTO getResult();
}
