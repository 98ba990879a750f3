/*
 * Abstract logout request that pairs a customer id with a refresh token under snake_case JSON
 * keys.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class LogoutRequestDTO {

    /**
     * Factory that builds the AutoValue_LogoutRequestDTO implementation from both values.
     */
    public static LogoutRequestDTO create(String customerId, String refreshToken) {
        return new AutoValue_LogoutRequestDTO(customerId, refreshToken);
    }

    @Json(name = "customer_id")
    public abstract String getCustomerId();

    @Json(name = "refresh_token")
    public abstract String getRefreshToken();
}
