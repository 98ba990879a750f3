/*
 * Request body pairing a customer id with a refresh token, built through create and serialized by
 * Moshi to "customer_id" and "refresh_token".
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ActorLoginRequestDTO {

    public static ActorLoginRequestDTO create(String customerId, String refreshToken) {
        return new AutoValue_ActorLoginRequestDTO(customerId, refreshToken);
    }

    @Json(name = "customer_id")
    public abstract String getCustomerId();

    @Json(name = "refresh_token")
    public abstract String getRefreshToken();

}
