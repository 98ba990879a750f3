/*
 * Cart item for a syndicate share that adds the syndicate's identity and a social flag to the
 * shared product cart item, and uses them to fill the base class's hooks. Values are built through
 * the AutoValue builder. findOffer links the item to its offer by encoded id, the subtitle shows
 * the syndicate name, and the category uses the syndicate key.
 */
package com.solrenix.services.dto.cart;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;
import java.util.List;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class SyndicateCartItemDTO extends BaseProductCartItemDTO {

    @Json(name = "is_social_syndicate")
    abstract Boolean getIsSocialSyndicateInternal();

    @Json(name = "syndicate_encoded_id")
    public abstract String getSyndicateEncodedId();

    @Json(name = "syndicate_key")
    public abstract String getSyndicateKey();

    @Json(name = "syndicate_name")
    public abstract String getSyndicateName();

    @Override
    public ProductOfferSyndicateDTO findOffer(List<ProductOfferDTO> offers) {
        for (int i = 0, size = offers.size(); i < size; i++) {
            ProductOfferDTO offer = offers.get(i);
            if (ProductType.SyndicateShare.equals(offer.getProductType())) {
                ProductOfferSyndicateDTO syndicate = offer.asSyndicateTicket();
                if (syndicate != null && syndicate.getEncodedId().equals(getSyndicateEncodedId())) {
                    return syndicate;
                }
            }
        }
        return null;
    }

    public boolean isSocialSyndicate() {
        // A missing flag counts as not social.
        return (getIsSocialSyndicateInternal() != null ? getIsSocialSyndicateInternal() : false);
    }

    @Override
    public String getSubtitle() {
        return getSyndicateName();
    }

    @Override
    public double getPriceFactor() {
        // Price scales with the share quantity, so a quantity of 2 gives a factor of 2.0.
        return getQuantity();
    }

    @Override
    public String getCategory() {
        return getSyndicateKey();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(String id);

        public abstract Builder setProductType(ProductType productType);

        public abstract Builder setAnalyticsProductType(String analyticsProductType);

        public abstract Builder setQuantity(Integer quantity);

        public abstract Builder setDrawPrizePool(MonetaryAmountDTO drawPrizePool);

        public abstract Builder setUnitPrice(MonetaryAmountDTO unitPrice);

        public abstract Builder setLotteryKey(String lotteryKey);

        public abstract Builder setLotteryName(String lotteryName);

        public abstract Builder setDrawEncodedIds(ImmutableList<String> drawEncodedIds);

        public abstract Builder setDrawNo(Integer drawNo);

        public abstract Builder setDrawDate(Date drawDate);

        public abstract Builder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase);

        public abstract Builder setFavourite(Boolean favourite);

        public abstract Builder setDescription(String description);

        public abstract Builder setDrawOffset(Integer drawOffset);

        public abstract Builder setBrandingKey(String brandingKey);

        public abstract Builder setSocialSyndicate(Boolean socialSyndicate);

        public abstract Builder setSyndicateEncodedId(String syndicateEncodedId);

        public abstract Builder setSyndicateKey(String syndicateKey);

        public abstract Builder setSyndicateName(String syndicateName);

        public abstract SyndicateCartItemDTO build();
    }
}
