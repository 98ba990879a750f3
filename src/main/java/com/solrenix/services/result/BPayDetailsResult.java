/*
 * Declares the response type whose result payload is a BPayDetailsDTO, carried under the JSON key
 * result.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.funds.BPayDetailsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class BPayDetailsResult extends JumboCascadeRestResult<BPayDetailsDTO> {

    @Override
    @Json(name = "result")
    public abstract BPayDetailsDTO getResult();
}
