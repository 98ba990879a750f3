package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import app.parcel.ClassListParcelizer;

/**
 * Configuration for a product. Defines share-price limitation as well as allowed share
 * number combinations to be bought.
 */
@JsonClass(generateAdapter = true)
public abstract class ProductConfigDTO implements Parcelable {

    /**
     * Gets {@link ImmutableList} of {@link ShareIncrementDTO} values directly from JSON layer.
     * Might return null!
     *
     * @return {@link ImmutableList} of {@link ShareIncrementDTO} values
     */
    @Json(name = "share_increments")
    public abstract ImmutableList<ShareIncrementDTO> getServerShareIncrements();

    /**
     * A missing or null share_increments gives ImmutableList.empty(), so callers can iterate
     * without a null check. Otherwise the result comes from ImmutableList.copyOf.
     */
    public ImmutableList<ShareIncrementDTO> getShareIncrements() {
        ImmutableList<ShareIncrementDTO> inc = getServerShareIncrements();
        return inc == null ? ImmutableList.empty() : ImmutableList.copyOf(inc);
    }

    @Json(name = "offer_key")
    public abstract String getOfferKey();

    /**
     * Both price limits are MonetaryAmountDTO and can be null when the server sends null. Nothing
     * here checks that min is not above max.
     */
    @Json(name = "min_price_per_share")
    public abstract MonetaryAmountDTO getMinPricePerShare();

    @Json(name = "max_price_per_share")
    public abstract MonetaryAmountDTO getMaxPricePerShare();

    public abstract static class Builder {

        public abstract Builder setServerShareIncrements(ImmutableList<ShareIncrementDTO> shareIncrements);

        public abstract Builder setOfferKey(String offerKey);

        public abstract Builder setMinPricePerShare(MonetaryAmountDTO minPricePerShare);

        public abstract Builder setMaxPricePerShare(MonetaryAmountDTO maxPricePerShare);

        public abstract ProductConfigDTO build();

    }

    /**
     * Fixes the parcelizer's type argument to ProductConfigDTO.class.
     */
    public static class ProductConfigDTOTypeToken extends ClassListParcelizer {

        public ProductConfigDTOTypeToken(){
            super(ProductConfigDTO.class);
        }

    }
}
