/*
 * Abstract request value type holding query text under the JSON key "text" and an int under
 * "size".
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CustomerSearchRequestDTO {

    @Json(name = "text")
    public abstract String getText();

    @Json(name = "size")
    public abstract int getSize();
}
