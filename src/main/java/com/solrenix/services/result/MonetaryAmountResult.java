/*
 * Result wrapper whose payload is a MonetaryAmountDTO read from the result key; @JsonClass points
 * Moshi at its generated adapter.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class MonetaryAmountResult extends JumboCascadeRestResult<MonetaryAmountDTO> {

    @Override
    @Json(name = "result")
    public abstract MonetaryAmountDTO getResult();
}
