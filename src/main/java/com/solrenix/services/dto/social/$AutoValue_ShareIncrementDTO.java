/*
 * Immutable value pairing a session game offer with a price per share. Its getters carry the JSON
 * names, and equals and hashCode compare both fields with null allowed. The nested Builder
 * collects the two values and hands them to ShareIncrementDTOParcel, so every built object is that
 * subclass.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.Json;

abstract class $AutoValue_ShareIncrementDTO extends ShareIncrementDTO {

    private final SessionGameOfferDTO sessionGameOffer;
    private final MonetaryAmountDTO price;

    $AutoValue_ShareIncrementDTO(SessionGameOfferDTO sessionGameOffer,
            MonetaryAmountDTO price) {
        this.sessionGameOffer = sessionGameOffer;
        this.price = price;
    }

    @Override
    @Json(name = "session_game_offer")
    public SessionGameOfferDTO getSessionGameOffer() {
        return sessionGameOffer;
    }

    /**
     * The JSON key is price_per_share while the property is called price, so renaming either side
     * alone changes the wire format.
     */
    @Override
    @Json(name = "price_per_share")
    public MonetaryAmountDTO getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "ShareIncrementDTO{"
                + "sessionGameOffer=" + sessionGameOffer + ", "
                + "price=" + price
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ShareIncrementDTO is accepted and compared through its getters, so an instance of
        // another subclass with the same two values is equal.
        if (o instanceof ShareIncrementDTO) {
            ShareIncrementDTO that = (ShareIncrementDTO) o;
            return (this.sessionGameOffer == null ? that.getSessionGameOffer() == null : this.sessionGameOffer.equals(that.getSessionGameOffer()))
                    && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying then XOR-ing, with null counting as 0. With both
        // fields null the result is 1000003 * 1000003, which wraps in int arithmetic to
        // -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (sessionGameOffer == null) ? 0 : this.sessionGameOffer.hashCode();
        h$ *= 1000003;
        h$ ^= (price == null) ? 0 : this.price.hashCode();
        return h$;
    }

    static final class Builder extends ShareIncrementDTO.Builder {
        private SessionGameOfferDTO sessionGameOffer;
        private MonetaryAmountDTO price;

        Builder() {
        }

        @Override
        public ShareIncrementDTO.Builder setSessionGameOffer(SessionGameOfferDTO sessionGameOffer) {
            this.sessionGameOffer = sessionGameOffer;
            return this;
        }

        @Override
        public ShareIncrementDTO.Builder setPrice(MonetaryAmountDTO price) {
            this.price = price;
            return this;
        }

        @Override
        public ShareIncrementDTO build() {
            return new ShareIncrementDTOParcel(
                    this.sessionGameOffer,
                    this.price);
        }
    }
}
