/*
 * Result wrapper carrying a PaystreamConfigurationDTO under the result key; @JsonClass makes Moshi
 * use a generated adapter for it.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.funds.PaystreamConfigurationDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class PaystreamConfigurationResult extends JumboCascadeRestResult<PaystreamConfigurationDTO> {

    @Override
    @Json(name = "result")
    public abstract PaystreamConfigurationDTO getResult();
}
