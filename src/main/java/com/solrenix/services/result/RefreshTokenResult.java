/*
 * Response type holding a possibly null TokenDTO under the "result" key; the JsonClass annotation
 * lets Moshi find RefreshTokenResultJsonAdapter by name.
 */
package com.solrenix.services.result;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.TokenDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class RefreshTokenResult extends JumboCascadeRestResult<TokenDTO> {

    @Nullable
    @Override
    @Json(name = "result")
    public abstract TokenDTO getResult();
}
