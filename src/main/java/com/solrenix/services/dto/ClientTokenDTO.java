/*
 * Wraps the single client_token string read from JSON, which may be absent or null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ClientTokenDTO extends JumboCascadeDTO
{
    @Json(name = "client_token")
    public abstract String getClientToken();
}
