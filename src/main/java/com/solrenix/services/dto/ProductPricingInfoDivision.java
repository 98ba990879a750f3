/*
 * Immutable AutoValue value for one row of a division table: a required title and description plus
 * optional odds, mapped to JSON keys of the same names.
 */
package com.solrenix.services.dto;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ProductPricingInfoDivision extends JumboCascadeDTO
{
    @Json(name = "title")
    public abstract String getTitle();

    @Json(name = "description")
    public abstract String getDescription();

    @Nullable
    @Json(name = "odds")
    public abstract String getOdds();

}
