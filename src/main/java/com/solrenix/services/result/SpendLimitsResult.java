/*
 * Response type whose "result" key maps to a SpendLimitsDTO; the JsonClass annotation makes Moshi
 * load SpendLimitsResultJsonAdapter.
 */
package com.solrenix.services.result;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.limit.SpendLimitsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class SpendLimitsResult extends JumboCascadeRestResult<SpendLimitsDTO> {

    @Override
    @Json(name = "result")
    public abstract SpendLimitsDTO getResult();
}
