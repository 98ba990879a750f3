/*
 * Immutable AutoValue request for a raffle item to add to a cart: lottery API name, draw number
 * and raffle offer, plus optional recurring purchase options, each mapped to its JSON key.
 */
package com.solrenix.services.dto;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class RaffleCartItemRequestDTO extends BaseCartItemRequestDTO
{

    /**
     * build() throws IllegalStateException if the lottery API name, draw number or raffle offer
     * was never set; the recurring purchase may be left unset or set to null.
     */
    public static Builder newBuilder()
    {
        return new AutoValue_RaffleCartItemRequestDTO.Builder();
    }

    @Json(name = "lottery")
    public abstract String getLotteryApiName();

    @Json(name = "draw_number")
    public abstract String getDrawNumber();

    @Json(name = "raffle_offer")
    public abstract String getRaffleOffer();

    @Nullable
    @Json(name = "recurring_purchase")
    public abstract RecurringPurchaseOptionsDTO getRecurringPurchase();

    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract Builder setLotteryApiName(String lotteryApiName);

        public abstract Builder setDrawNumber(String drawNumber);

        public abstract Builder setRaffleOffer(String raffleOffer);

        public abstract Builder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase);

        public abstract RaffleCartItemRequestDTO build();
    }
}
