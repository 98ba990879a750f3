/*
 * Abstract type for five required card-token strings, each mapped to a snake_case JSON key. create
 * builds the AutoValue_EwayCardTokenDTO implementation from them.
 */
package com.solrenix.services.dto.funds;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class EwayCardTokenDTO extends JumboCascadeDTO {
    /**
     * The argument order here differs from the constructor's. cardName is the third parameter but
     * is passed last, so create(n, c, "Jo", "01", "30") yields expiryMonth "01", expiryYear "30"
     * and cardholderName "Jo".
     */
    public static EwayCardTokenDTO create(
            String encryptedCardNumber,
            String encryptedCVC,
            String cardName,
            String expiryMonth,
            String expiryYear
    ) {
        return new AutoValue_EwayCardTokenDTO(
                encryptedCardNumber,
                encryptedCVC,
                expiryMonth,
                expiryYear,
                cardName);
    }

    @Json(name = "encrypted_card_number")
    public abstract String getCard();

    @Json(name = "encrypted_cvn")
    public abstract String getCvn();

    @Json(name = "expiry_month")
    public abstract String getExpiryMonth();

    @Json(name = "expiry_year")
    public abstract String getExpiryYear();

    @Json(name = "card_name")
    public abstract String getCardholderName();
}
