/*
 * Immutable pairing of a raffle ticket offer with one of its draws, used as the concrete
 * RaffleViewModel.RaffleOffer that RaffleOffer.of builds. Both parts are fixed at construction and
 * drive equality, hashing and the debug string.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;

import java.util.Objects;

final class RaffleOfferData extends RaffleViewModel.RaffleOffer {

    private final ProductOfferRaffleTicketDTO offer;

    private final RaffleDrawDTO draw;

    RaffleOfferData(
            ProductOfferRaffleTicketDTO offer,
            RaffleDrawDTO draw) {
        // Both parts must be non-null because equals and hashCode use them without checks, so a
        // null fails here at once with a NullPointerException.
        Objects.requireNonNull(offer, "Null offer");
        this.offer = offer;
        Objects.requireNonNull(draw, "Null draw");
        this.draw = draw;
    }

    @Override
    public RaffleDrawDTO getDraw() {
        return draw;
    }

    @Override
    public ProductOfferRaffleTicketDTO getOffer() {
        return offer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any RaffleOffer, not only this class, and compares offer and draw by
        // their own equals.
        if (o instanceof RaffleViewModel.RaffleOffer) {
            RaffleViewModel.RaffleOffer that = (RaffleViewModel.RaffleOffer) o;
            return offer.equals(that.getOffer()) && draw.equals(that.getDraw());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((offerHash ^ 1000003) * 1000003) ^
        // drawHash with int wrap-around; with both hashes 0 the product 1000003 * 1000003 wraps to
        // -721379959.
        return (offer.hashCode() ^ 1000003) * 1000003 ^ draw.hashCode();
    }

    @Override
    public String toString() {
        return "RaffleOfferData{" +
                "offer=" + offer +
                ", draw=" + draw + "}";
    }
}
