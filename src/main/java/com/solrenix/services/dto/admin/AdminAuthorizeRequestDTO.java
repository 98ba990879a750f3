/*
 * Credential request holding a username and a password, built with create and mapped by Moshi to
 * the "username" and "password" keys.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AdminAuthorizeRequestDTO {

    public static AdminAuthorizeRequestDTO create(String username, String password) {
        return new AutoValue_AdminAuthorizeRequestDTO(username, password);
    }

    @Json(name = "username")
    public abstract String getUsername();

    @Json(name = "password")
    public abstract String getPassword();

}
