/*
 * Holds one error item read from JSON: an id and a message, either of which may be null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ErrorItemDTO extends JumboCascadeDTO {

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "message")
    public abstract String getMessage();
}
