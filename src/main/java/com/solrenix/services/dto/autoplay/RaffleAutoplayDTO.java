/*
 * Adds the raffle properties of an autoplay, each bound to a JSON key through @Json, and asks
 * Moshi to generate its adapter. accept sends raffle instances to the visitor's visitRaffle.
 */
package com.solrenix.services.dto.autoplay;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class RaffleAutoplayDTO extends AutoplayDTO {

    @Json(name = "number_of_tickets")
    public abstract Integer getNumberOfTickets();

    @Json(name = "raffle_offer_key")
    public abstract String getRaffleOfferKey();

    @Json(name = "raffle_offer_name")
    public abstract String getRaffleOfferName();

    @Override
    public void accept(AutoplayVisitor visitor) {
        visitor.visitRaffle(this);
    }

}
