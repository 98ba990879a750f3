/*
 * Base for a saved favourite read from JSON, whose concrete subtype is chosen by product_type.
 * findMatchingOffer scans a list of offers for one with the same product type that the subtype's
 * matchesOffer accepts. This base's matchesOffer never accepts, so only subtypes that override it
 * can find a match.
 */
package com.solrenix.services.dto;

import com.solrenix.util.misc.SafeCasts;
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;

import java.util.List;

public abstract class FavouriteDTO extends JumboCascadeDTO {
    // Picks the concrete subtype from "product_type", falling back to the unknown item type.
    public static JsonAdapter.Factory polymorphicFactory() {

        return JumboPolymorphicJsonAdapterFactory.of(FavouriteDTO.class, "product_type")
                .withSubtype(FavouriteLotteryItemDTO.class, ProductType.LotteryTicket.getKey())
                .withDefaultType(FavouriteUnknownItemDTO.class);
    }

    public ProductOfferDTO findMatchingOffer(List<ProductOfferDTO> offers) {
        final ProductType productType = getProductType();
        int len = offers.size();
        // Returns the first match in list order, or null for an empty list or no match.
        for (int i = 0; i < len; i++) {
            ProductOfferDTO offer = offers.get(i);
            if (productType.equals(offer.getProductType()) && matchesOffer(offer)) {
                return offer;
            }
        }
        return null;
    }

    protected boolean matchesOffer(ProductOfferDTO offer) {
        // FavouriteUnknownItemDTO does not override this, so its findMatchingOffer always returns
        // null.
        return false;
    }

    public FavouriteLotteryItemDTO asLotteryItem() {
        return SafeCasts.cast(FavouriteLotteryItemDTO.class, this);
    }

    @Json(name = "product_type")
    public abstract String getProductTypeRaw();

    @Json(name = "autoplay_id")
    public abstract String getFavouriteId();

    @Json(name = "lottery_id")
    public abstract String getLotteryId();

    @Json(name = "lottery_name")
    public abstract String getLotteryName();

    @Json(name = "price")
    public abstract MonetaryAmountDTO getPrice();

    @Json(name = "name")
    public abstract String getName();

    public ProductType getProductType() {
        // Decoded on each call from the raw string via ProductType.fromKey.
        return ProductType.fromKey(getProductTypeRaw());
    }

    @Json(name = "can_replay")
    public abstract Boolean canReplayInternal();

    public boolean canReplay() {
        // A missing can_replay value counts as false.
        return canReplayInternal() == null ? false : canReplayInternal();
    }
}
