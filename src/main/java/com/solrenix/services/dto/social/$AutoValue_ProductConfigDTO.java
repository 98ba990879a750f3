/*
 * Carries one offer's key, its minimum and maximum price per share, and a list of share
 * increments, each read through a getter tagged with its JSON key. equals and hashCode cover all
 * four fields, and toString prints them in declaration order. The nested Builder accepts any
 * subset in any order, and build wraps the values in a ParcelableProductConfigDTO without checks.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

abstract class $AutoValue_ProductConfigDTO extends ProductConfigDTO {

    private final String offerKey;
    private final MonetaryAmountDTO minPricePerShare;
    private final MonetaryAmountDTO maxPricePerShare;
    /**
     * The list is stored as given and is null when the builder never set it.
     */
    private final ImmutableList<ShareIncrementDTO> serverShareIncrements;

    $AutoValue_ProductConfigDTO(String offerKey,
            MonetaryAmountDTO minPricePerShare,
            MonetaryAmountDTO maxPricePerShare,
            ImmutableList<ShareIncrementDTO> serverShareIncrements) {
        this.offerKey = offerKey;
        this.minPricePerShare = minPricePerShare;
        this.maxPricePerShare = maxPricePerShare;
        this.serverShareIncrements = serverShareIncrements;
    }

    @Override
    @Json(name = "offer_key")
    public String getOfferKey() {
        return offerKey;
    }

    @Override
    @Json(name = "min_price_per_share")
    public MonetaryAmountDTO getMinPricePerShare() {
        return minPricePerShare;
    }

    @Override
    @Json(name = "max_price_per_share")
    public MonetaryAmountDTO getMaxPricePerShare() {
        return maxPricePerShare;
    }

    @Override
    @Json(name = "share_increments")
    public ImmutableList<ShareIncrementDTO> getServerShareIncrements() {
        return serverShareIncrements;
    }

    @Override
    public String toString() {
        return "ProductConfigDTO{"
                + "offerKey=" + offerKey + ", "
                + "minPricePerShare=" + minPricePerShare + ", "
                + "maxPricePerShare=" + maxPricePerShare + ", "
                + "serverShareIncrements=" + serverShareIncrements
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against ProductConfigDTO, so other subclasses such as
        // ParcelableProductConfigDTO compare by their four getter values, and null matches only
        // null. Equality of prices and lists rests on MonetaryAmountDTO.equals and
        // ImmutableList.equals.
        if (o instanceof ProductConfigDTO) {
            ProductConfigDTO that = (ProductConfigDTO) o;
            return (this.offerKey == null ? that.getOfferKey() == null : this.offerKey.equals(that.getOfferKey()))
                    && (this.minPricePerShare == null ? that.getMinPricePerShare() == null : this.minPricePerShare.equals(that.getMinPricePerShare()))
                    && (this.maxPricePerShare == null ? that.getMaxPricePerShare() == null : this.maxPricePerShare.equals(that.getMaxPricePerShare()))
                    && (this.serverShareIncrements == null ? that.getServerShareIncrements() == null : this.serverShareIncrements.equals(that.getServerShareIncrements()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over the four fields in declaration
        // order, with null contributing 0, so the hash agrees with equals. Every config whose four
        // fields are all null hashes to the same value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (offerKey == null) ? 0 : this.offerKey.hashCode();
        h$ *= 1000003;
        h$ ^= (minPricePerShare == null) ? 0 : this.minPricePerShare.hashCode();
        h$ *= 1000003;
        h$ ^= (maxPricePerShare == null) ? 0 : this.maxPricePerShare.hashCode();
        h$ *= 1000003;
        h$ ^= (serverShareIncrements == null) ? 0 : this.serverShareIncrements.hashCode();
        return h$;
    }

    static final class Builder extends ProductConfigDTO.Builder {
        private String offerKey;
        private MonetaryAmountDTO minPricePerShare;
        private MonetaryAmountDTO maxPricePerShare;
        private ImmutableList<ShareIncrementDTO> serverShareIncrements;

        Builder() {
        }

        /**
         * Each setter overwrites any earlier value and returns this for chaining, so if a setter
         * is called twice the last value wins.
         */
        @Override
        public ProductConfigDTO.Builder setServerShareIncrements(ImmutableList<ShareIncrementDTO> serverShareIncrements) {
            this.serverShareIncrements = serverShareIncrements;
            return this;
        }

        @Override
        public ProductConfigDTO.Builder setOfferKey(String offerKey) {
            this.offerKey = offerKey;
            return this;
        }

        @Override
        public ProductConfigDTO.Builder setMinPricePerShare(MonetaryAmountDTO minPricePerShare) {
            this.minPricePerShare = minPricePerShare;
            return this;
        }

        @Override
        public ProductConfigDTO.Builder setMaxPricePerShare(MonetaryAmountDTO maxPricePerShare) {
            this.maxPricePerShare = maxPricePerShare;
            return this;
        }

        @Override
        public ProductConfigDTO build() {
            // Unset values become nulls rather than an error, so a config built without prices is
            // created normally and reports null for both prices.
            return new ParcelableProductConfigDTO(
                    this.offerKey,
                    this.minPricePerShare,
                    this.maxPricePerShare,
                    this.serverShareIncrements);
        }
    }
}
