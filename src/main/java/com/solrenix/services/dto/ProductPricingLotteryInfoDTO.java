/*
 * Immutable AutoValue value for a lottery's pricing info: a list of game type entries under
 * "game_type_info" and a list of division rows under "division_table", both required and non-null.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ProductPricingLotteryInfoDTO extends JumboCascadeDTO
{
    @Json(name = "game_type_info")
    public abstract ImmutableList<ProductPricingInfoGameTypeDTO> getGameTypeInfoList();

    @Json(name = "division_table")
    public abstract ImmutableList<ProductPricingInfoDivision> getDivisionInfoList();


}
