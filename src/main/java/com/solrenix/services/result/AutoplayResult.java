/*
 * Declares the response type whose result payload is an AutoplayDTO, read from and written to the
 * JSON key result.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AutoplayResult extends JumboCascadeRestResult<AutoplayDTO> {

    @Override
    @Json(name = "result")
    public abstract AutoplayDTO getResult();
}
