/*
 * Holds a single email string mapped to the "email" JSON key, and is built through the static
 * create factory.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class PasswordRecoveryRequestDTO extends JumboCascadeDTO {

    public static PasswordRecoveryRequestDTO create(String email) {
        return new AutoValue_PasswordRecoveryRequestDTO(email);
    }

    @Json(name = "email")
    public abstract String getEmail();

}
