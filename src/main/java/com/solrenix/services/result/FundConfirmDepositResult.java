/*
 * Typed response whose result key holds a ConfirmTransferDTO; getResult narrows the superclass
 * type parameter to that DTO and binds it to the JSON name result.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.ConfirmTransferDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class FundConfirmDepositResult extends JumboCascadeRestResult<ConfirmTransferDTO> {

    @Override
    @Json(name = "result")
    public abstract ConfirmTransferDTO getResult();
}
