/*
 * Declares a response type that holds a single DrawDTO, read from the JSON key result.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.DrawDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class DrawResult extends JumboCascadeRestResult<DrawDTO> {

    @Override
    @Json(name = "result")
    public abstract DrawDTO getResult();

}
