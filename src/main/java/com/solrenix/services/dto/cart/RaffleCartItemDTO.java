/*
 * Cart item for raffle tickets that adds game offer fields and a ticket count to the shared
 * product cart item, and uses them to fill the base class's hooks. Instances come from the
 * AutoValue builder, which the generated JSON adapter fills key by key. findOffer then links the
 * item to the matching raffle offer in a list, and the ticket count serves as the price factor.
 */
package com.solrenix.services.dto.cart;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;
import java.util.List;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class RaffleCartItemDTO extends BaseProductCartItemDTO {

    @Json(name = "num_raffle_tickets")
    abstract Integer getNumRaffleTicketsInternal();

    @Json(name = "game_offer")
    public abstract String getGameOffer();

    @Json(name = "game_offer_name")
    public abstract String getGameOfferName();

    @Json(name = "game_offer_description")
    public abstract String getGameOfferDescription();

    @Override
    public ProductOfferRaffleTicketDTO findOffer(List<ProductOfferDTO> offers) {
        for (int i = 0, size = offers.size(); i < size; i++) {
            ProductOfferDTO offer = offers.get(i);
            if (ProductType.RaffleTicket.equals(offer.getProductType())) {
                ProductOfferRaffleTicketDTO raffleTicket = offer.asRaffleTicket();
                if (raffleTicket.getTitle().equalsIgnoreCase(getLotteryKey())) {
                    return raffleTicket;
                }
            }
        }
        return null;
    }

    public int getNumRaffleTickets() {
        // A missing ticket count reads as 0.
        return (getNumRaffleTicketsInternal() != null ? getNumRaffleTicketsInternal() : 0);
    }

    @Override
    public String getSubtitle() {
        return getGameOffer();
    }

    @Override
    public double getPriceFactor() {
        // Price scales with the ticket count rather than the quantity, so 3 tickets give a factor
        // of 3.0.
        return getNumRaffleTickets();
    }

    @Override
    public String getCategory() {
        return getGameOffer();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(String id);

        public abstract Builder setProductType(ProductType productType);

        public abstract Builder setAnalyticsProductType(String analyticsProductType);

        public abstract Builder setQuantityInternal(Integer quantity);

        public abstract Builder setDrawPrizePool(MonetaryAmountDTO drawPrizePool);

        public abstract Builder setUnitPrice(MonetaryAmountDTO unitPrice);

        public abstract Builder setLotteryKey(String lotteryKey);

        public abstract Builder setLotteryName(String lotteryName);

        public abstract Builder setDrawEncodedIds(ImmutableList<String> drawEncodedIds);

        public abstract Builder setDrawNoInternal(Integer drawNo);

        public abstract Builder setDrawDate(Date drawDate);

        public abstract Builder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase);

        public abstract Builder setFavouriteInternal(Boolean favourite);

        public abstract Builder setDescription(String description);

        public abstract Builder setDrawOffset(Integer drawOffset);

        public abstract Builder setBrandingKey(String brandingKey);

        public abstract Builder setGameOffer(String gameOffer);

        public abstract Builder setGameOfferName(String gameOffer);

        public abstract Builder setGameOfferDescription(String gameOfferDescription);

        public abstract Builder setNumRaffleTicketsInternal(Integer numRaffleTickets);

        public abstract RaffleCartItemDTO build();
    }
}
