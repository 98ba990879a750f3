/*
 * Value type for a card token result: four strings read from the JSON members token, card_holder,
 * response and verification. The create factory builds the concrete
 * AutoValue_PaystreamCardTokenDTO instance.
 */
package com.solrenix.services.dto.funds;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class PaystreamCardTokenDTO extends JumboCascadeDTO {

    /**
     * Arguments go to the constructor in exactly this order. Swapping two of them, such as
     * responseCode and verification (both Strings), would still compile but store each value under
     * the other getter.
     */
    public static PaystreamCardTokenDTO create(String token, String cardHolder, String responseCode, String verification) {
        return new AutoValue_PaystreamCardTokenDTO(token, cardHolder, responseCode, verification);
    }

    @Json(name = "token")
    public abstract String getToken();

    @Json(name = "card_holder")
    public abstract String getCardHolder();

    @Json(name = "response")
    public abstract String getResponseCode();

    @Json(name = "verification")
    public abstract String getVerification();

}
