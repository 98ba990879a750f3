/*
 * Declares the transfer token response, whose result is read from the JSON key result as a single
 * TransferTokenDTO.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.TransferTokenDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ApiTransferTokenResult extends JumboCascadeRestResult<TransferTokenDTO> {
    @Json(name = "result")
    @Override
    public abstract TransferTokenDTO getResult();
}
