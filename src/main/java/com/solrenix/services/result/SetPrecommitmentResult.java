/*
 * Response type whose "result" key maps to a SetPreCommitmentDTO; the JsonClass annotation makes
 * Moshi load SetPrecommitmentResultJsonAdapter for it.
 */
package com.solrenix.services.result;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.limit.SetPreCommitmentDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class SetPrecommitmentResult extends JumboCascadeRestResult<SetPreCommitmentDTO> {

    @Override
    @Json(name = "result")
    public abstract SetPreCommitmentDTO getResult();
}
