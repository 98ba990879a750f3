/*
 * Monetary prize variant that carries an amount and a syndicate breakdown, mapped to the
 * monetary_amount and syndicate_prize_breakdown JSON keys.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderPrizeMonetaryDTO extends BaseOrderPrizeDTO {

    public static OrderPrizeMonetaryDTO create(MonetaryAmountDTO monetaryAmount,
                                               OrderPrizeSyndicateBreakdownDTO syndicatePrize) {
        // The factory fixes the type string to "monetary", so callers pass only the two payload
        // values.
        return new AutoValue_OrderPrizeMonetaryDTO("monetary", monetaryAmount, syndicatePrize);
    }

    @Json(name = "monetary_amount")
    public abstract MonetaryAmountDTO getMonetaryAmount();

    @Json(name = "syndicate_prize_breakdown")
    public abstract OrderPrizeSyndicateBreakdownDTO getSyndicatePrize();
}
