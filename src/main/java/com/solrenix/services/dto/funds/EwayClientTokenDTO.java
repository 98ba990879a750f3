package com.solrenix.services.dto.funds;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * DTO containing token and config needed to complete EWAY transaction client-side
 */
@JsonClass(generateAdapter = true)
public abstract class EwayClientTokenDTO extends JumboCascadeDTO {

    /**
     * Eway public key
     */
    @Json(name = "public_key")
    public abstract String getPublicKey();

    /**
     * Eway environment
     */
    @Json(name = "environment")
    public abstract String getEnvironment();

}
