/*
 * Holds a game offer's key, type id, non-standard flag and nested info object, with getters mapped
 * to JSON keys and value-based equals, hashCode and toString. Its Builder stores the flag boxed,
 * so it can tell "never set" apart from false. build refuses to produce an offer until the flag
 * has been set, while the other three values may stay null. The built object is a
 * SessionGameOfferDTOParcel.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.Json;

abstract class $AutoValue_SessionGameOfferDTO extends SessionGameOfferDTO {

    private final String gameOfferKey;
    private final String gameTypeId;
    /**
     * The flag is a primitive, so every built offer has a definite true or false and no null
     * state.
     */
    private final boolean nonStandard;
    private final SessionGameOfferInfoDTO info;

    $AutoValue_SessionGameOfferDTO(String gameOfferKey,
            String gameTypeId,
            boolean nonStandard,
            SessionGameOfferInfoDTO info) {
        this.gameOfferKey = gameOfferKey;
        this.gameTypeId = gameTypeId;
        this.nonStandard = nonStandard;
        this.info = info;
    }

    @Override
    @Json(name = "game_offer_key")
    public String getGameOfferKey() {
        return gameOfferKey;
    }

    @Override
    @Json(name = "game_type_id")
    public String getGameTypeId() {
        return gameTypeId;
    }

    @Override
    @Json(name = "non_standard")
    public boolean getNonStandard() {
        return nonStandard;
    }

    @Override
    @Json(name = "info")
    public SessionGameOfferInfoDTO getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "SessionGameOfferDTO{"
                + "gameOfferKey=" + gameOfferKey + ", "
                + "gameTypeId=" + gameTypeId + ", "
                + "nonStandard=" + nonStandard + ", "
                + "info=" + info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionGameOfferDTO) {
            SessionGameOfferDTO that = (SessionGameOfferDTO) o;
            // The flag is compared with == because it is a primitive; the other three fields match
            // when both are null or equal. Any SessionGameOfferDTO is accepted, and its values are
            // read through its getters.
            return (this.gameOfferKey == null ? that.getGameOfferKey() == null : this.gameOfferKey.equals(that.getGameOfferKey()))
                    && (this.gameTypeId == null ? that.getGameTypeId() == null : this.gameTypeId.equals(that.getGameTypeId()))
                    && (this.nonStandard == that.getNonStandard())
                    && (this.info == null ? that.getInfo() == null : this.info.equals(that.getInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (gameOfferKey == null) ? 0 : this.gameOfferKey.hashCode();
        h$ *= 1000003;
        h$ ^= (gameTypeId == null) ? 0 : this.gameTypeId.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag
        // mixes into the hash exactly as a boxed Boolean would.
        h$ ^= this.nonStandard ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (info == null) ? 0 : this.info.hashCode();
        return h$;
    }

    static final class Builder extends SessionGameOfferDTO.Builder {
        private String gameOfferKey;
        private String gameTypeId;
        /**
         * The flag is boxed here, so null means setNonStandard was never called; build checks for
         * this.
         */
        private Boolean nonStandard;
        private SessionGameOfferInfoDTO info;

        Builder() {
        }

        @Override
        public SessionGameOfferDTO.Builder setGameOfferKey(String gameOfferKey) {
            this.gameOfferKey = gameOfferKey;
            return this;
        }

        @Override
        public SessionGameOfferDTO.Builder setGameTypeId(String gameTypeId) {
            this.gameTypeId = gameTypeId;
            return this;
        }

        @Override
        public SessionGameOfferDTO.Builder setNonStandard(boolean nonStandard) {
            this.nonStandard = nonStandard;
            return this;
        }

        @Override
        public SessionGameOfferDTO.Builder setInfo(SessionGameOfferInfoDTO info) {
            this.info = info;
            return this;
        }

        @Override
        public SessionGameOfferDTO build() {
            // missing collects the name of each unset required property with a leading space. An
            // unset flag therefore gives the message "Missing required properties: nonStandard".
            // The check runs before the constructor call, so a null flag never reaches it.
            String missing = "";
            if (this.nonStandard == null) {
                missing += " nonStandard";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SessionGameOfferDTOParcel(
                    this.gameOfferKey,
                    this.gameTypeId,
                    this.nonStandard,
                    this.info);
        }
    }
}
