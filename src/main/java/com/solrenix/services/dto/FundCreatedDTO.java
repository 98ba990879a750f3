/*
 * Immutable value holding the fund_id string of a JSON response; AutoValue supplies its
 * implementation.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@AutoValue
public abstract class FundCreatedDTO {
    @Json(name = "fund_id")
    public abstract String getFundId();
}
