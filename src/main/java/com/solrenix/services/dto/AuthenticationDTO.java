package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * All three fields are required. The JSON adapter rejects null for each, and the value class
 * constructor throws on any that is absent.
 */
@JsonClass(generateAdapter = true)
public abstract class AuthenticationDTO extends JumboCascadeDTO
{
    /**
     * The returned authentication's access token
     *
     * @return the authentication's access token
     */
    @Json(name = "access_token")
    public abstract String getAccessToken();

    /**
     * The refresh token
     *
     * @return the refresh token
     */
    @Json(name = "refresh_token")
    public abstract String getRefreshToken();

    /**
     * The returned authentication's customer
     *
     * @return the authentication's customer
     */
    @Json(name = "customer")
    public abstract CustomerDTO getCustomer();
}
