/*
 * Login response carrying an access token, a refresh token and a nested AdminUserDTO under
 * "admin", mapped by Moshi and extending JumboCascadeDTO.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AdminAuthorizationDTO extends JumboCascadeDTO {

    @Json(name = "access_token")
    public abstract String getAccessToken();

    @Json(name = "refresh_token")
    public abstract String getRefreshToken();

    @Json(name = "admin")
    public abstract AdminUserDTO getAdmin();

}
