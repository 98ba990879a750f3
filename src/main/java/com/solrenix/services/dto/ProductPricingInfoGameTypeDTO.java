/*
 * Immutable AutoValue value holding the required list of pricing info content entries for a game
 * type, read from the JSON key "content".
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ProductPricingInfoGameTypeDTO extends JumboCascadeDTO
{
    @Json(name = "content")
    public abstract ImmutableList<ProductPricingInfoContentDTO> getContent();
}
