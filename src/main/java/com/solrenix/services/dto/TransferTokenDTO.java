/*
 * Holds the token string read from the "token" key of a JSON object.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class TransferTokenDTO extends JumboCascadeDTO {

    @Json(name = "token")
    public abstract String token();
}
