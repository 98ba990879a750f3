/*
 * Declares a response type whose Boolean result is read from the JSON key result.
 */
package com.solrenix.services.result;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class DeactivateFundResult extends JumboCascadeRestResult<Boolean> {

    @Override
    @Json(name = "result")
    public abstract Boolean getResult();

}
