/*
 * Repeating monetary prize variant with an amount, a suffix string and a syndicate breakdown, each
 * bound to its own JSON key; no factory is declared here.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderPrizeMonetaryRepeatingDTO extends BaseOrderPrizeDTO {

    @Json(name = "monetary_amount")
    public abstract MonetaryAmountDTO getMonetaryAmount();

    @Json(name = "suffix")
    public abstract String getPrizeSuffix();

    @Json(name = "syndicate_prize_breakdown")
    public abstract OrderPrizeSyndicateBreakdownDTO getSyndicatePrize();

}
