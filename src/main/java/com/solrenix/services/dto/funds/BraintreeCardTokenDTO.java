/*
 * Abstract type for a card token made of a nonce and a cardholder name, mapped to the JSON keys
 * "nonce" and "card_name". Instances come from create or from the matching JSON adapter.
 */
package com.solrenix.services.dto.funds;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class BraintreeCardTokenDTO extends JumboCascadeDTO {
    /**
     * Passes both values straight through; a null for either one throws NullPointerException from
     * the constructor.
     */
    public static BraintreeCardTokenDTO create(String nonce, String cardholderName) {
        return new AutoValue_BraintreeCardTokenDTO(nonce, cardholderName);
    }

    @Json(name = "nonce")
    public abstract String getNonce();

    @Json(name = "card_name")
    public abstract String getCardholderName();
}
