package com.solrenix.paystream.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Moshi reads this type through the generated TokenizedCardResponseJsonAdapter, using the short
 * keys "r" and "v".
 */
@JsonClass(generateAdapter = true)
public abstract class TokenizedCardResponse {

    @Json(name = "token")
    public abstract String getToken();

    @Json(name = "r")
    public abstract int getResponseCode();

    @Json(name = "v")
    public abstract String getVerification();

    /**
     * A response code of 1 marks a successful card tokenization.
     * @return True if the card has been successfully tokenized
     */
    public boolean isSuccessful() {
        // Any other code fails, including 0 when "r" is absent.
        return getResponseCode() == 1;
    }

}
