/*
 * Response type holding a possibly null CapabilitiesDTO under the "result" key; Moshi resolves
 * ServerRootResultJsonAdapter for it through the JsonClass annotation.
 */
package com.solrenix.services.result;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.CapabilitiesDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ServerRootResult extends JumboCascadeRestResult<CapabilitiesDTO> {

    @Nullable
    @Override
    @Json(name = "result")
    public abstract CapabilitiesDTO getResult();
}
