/*
 * Response type whose result key holds an EwayClientTokenDTO; the @JsonClass annotation has Moshi
 * use EwayClientTokenResultJsonAdapter for it.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.funds.EwayClientTokenDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class EwayClientTokenResult extends JumboCascadeRestResult<EwayClientTokenDTO> {

    @Override
    @Json(name = "result")
    public abstract EwayClientTokenDTO getResult();
}
