/*
 * Moshi-mapped pair of access and refresh tokens read from "access_token" and "refresh_token",
 * alongside whatever JumboCascadeDTO supplies.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ActorDTO extends JumboCascadeDTO {

    @Json(name = "access_token")
    public abstract String getAccessToken();

    @Json(name = "refresh_token")
    public abstract String getRefreshToken();

}
