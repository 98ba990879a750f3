/*
 * Describes one ticket number with its match flag, match types, division rank and favourite flag.
 * The match flag is stored boxed and read through isMatch, which turns null into false. New
 * instances come from builder(), which presets defaults, and modified copies come from
 * toBuilder().
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * This represents a single chosen number on a ticket.
 *
 * @see NumberSetDTO
 */


@JsonClass(generateAdapter = true)
public abstract class NumberDTO extends JumboCascadeDTO {

    /**
     * Presets number to an empty string, both flags to false and divisionRank to null; match types
     * get no default here.
     */
    public static NumberBuilder builder() {
        AutoValue_NumberDTO.NumberDTOBuilder builder = new AutoValue_NumberDTO.NumberDTOBuilder();
        builder.setNumber("");
        builder.setIsFavouriteInternal(false);
        builder.setIsMatchInternal(false);
        builder.setDivisionRank(null);
        return builder;
    }

    @Json(name = "number")
    public abstract String getNumber();

    @Json(name = "match")
    abstract Boolean getIsMatchInternal();

    public boolean isMatch() {
        // A null flag, as when nothing set "match", reads as false.
        return getIsMatchInternal() != null ? getIsMatchInternal() : false;
    }

    @Json(name = "match_types")
    public abstract ImmutableList<MatchType> getMatchTypes();

    @Json(name = "division_rank")
    public abstract Integer getDivisionRank();

    @Json(name = "is_favourite")
    abstract Boolean getIsFavouriteInternal();

    public abstract NumberBuilder toBuilder();

    @JsonAdapterConfig
    public enum MatchType {
        NUMBERS,
        SUPER_NUMBER,
        SUPPLEMENTARY,
        MAIN_NUMBERS,
        POWERBALL,
        CONSOLATION,
        BONUS_NUMBERS,
        BARREL,
        NONE,
        UNKNOWN
    }


    public abstract static class NumberBuilder {
        public abstract NumberBuilder setNumber(String number);

        /**
         * Takes a primitive so callers cannot pass null; it stores the boxed value through the
         * package-private setter.
         */
        public NumberBuilder setMatch(boolean match) {
            setIsMatchInternal(match);
            return this;
        }

        abstract NumberBuilder setIsMatchInternal(Boolean isMatch);

        public abstract NumberBuilder setMatchTypes(ImmutableList<MatchType> matchTypes);

        public abstract NumberBuilder setDivisionRank(Integer divisionRank);

        abstract NumberBuilder setIsFavouriteInternal(Boolean isFavourite);

        public abstract NumberDTO build();
    }
}
