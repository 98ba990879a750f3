/*
 * Immutable AutoValue value that pairs a lottery key with its lottery ticket pricing info; neither
 * property is @Nullable, so AutoValue rejects null for both.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ProductPricingInfoDTO extends JumboCascadeDTO
{
    @Json(name = "key")
    public abstract String getKey();

    @Json(name = "lottery_ticket")
    public abstract ProductPricingLotteryInfoDTO getLotteryTicketInfo();

}
