/*
 * Immutable game type read from JSON, holding a key, description, name and offers. getGameType
 * parses the key through GameType.parse, and getOffers returns an empty list instead of null. The
 * Builder sets the offers through a public setter that wraps the protected one.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class GameTypeDTO extends JumboCascadeDTO {

    @Json(name = "key")
    public abstract String getKey();

    @Json(name = "description")
    public abstract String getDescription();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "game_offers")
    protected abstract ImmutableList<OfferDTO> getOffersInternal();

    public abstract Builder toBuilder();

    /**
     * Parses on every call; a null or unmatched key gives GameType.Unknown.
     */
    public GameType getGameType() {
        return GameType.parse(getKey());
    }

    /**
     * When game_offers is absent or null, ImmutableList.empty() is returned, so callers need not
     * check for null.
     */
    public ImmutableList<OfferDTO> getOffers() {
        return getOffersInternal() == null ? ImmutableList.empty() : getOffersInternal();
    }

    public abstract static class Builder {
        public abstract Builder setKey(String key);

        public abstract Builder setDescription(String description);

        public abstract Builder setName(String name);

        protected abstract Builder setOffersInternal(ImmutableList<OfferDTO> offersList);

        /**
         * Public entry that forwards to the protected setter and returns this for chaining.
         */
        public Builder setOffers(ImmutableList<OfferDTO> offers) {
            setOffersInternal(offers);
            return this;
        }

        public abstract GameTypeDTO build();
    }
}
