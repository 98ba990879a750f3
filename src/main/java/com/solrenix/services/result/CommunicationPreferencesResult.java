/*
 * Result type whose payload is a CommunicationPreferencesDTO, bound by @Json to the JSON key
 * result through getResult.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.CommunicationPreferencesDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CommunicationPreferencesResult
        extends JumboCascadeRestResult<CommunicationPreferencesDTO> {
    @Override
    @Json(name = "result")
    public abstract CommunicationPreferencesDTO getResult();
}
