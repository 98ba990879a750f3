/*
 * Declares a response type whose result is a DirectDepositDetailsDTO, bound to the JSON key result
 * by the annotation on getResult.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.DirectDepositDetailsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class DirectDepositDetailsResult extends JumboCascadeRestResult<DirectDepositDetailsDTO> {
    @Override
    @Json(name = "result")
    public abstract DirectDepositDetailsDTO getResult();
}
