/*
 * Immutable AutoValue value with an optional title and description for pricing info content,
 * mapped to JSON keys of the same names.
 */
package com.solrenix.services.dto;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ProductPricingInfoContentDTO extends JumboCascadeDTO
{
    @Nullable
    @Json(name = "title")
    public abstract String getTitle();

    @Nullable
    @Json(name = "description")
    public abstract String getDescription();
}
