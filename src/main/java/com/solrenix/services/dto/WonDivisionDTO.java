/*
 * JSON value for a won division: a nullable rank and a nullable count, read by a generated Moshi
 * adapter.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@SuppressWarnings("WeakerAccess")
public abstract class WonDivisionDTO extends JumboCascadeDTO {

    @Json(name = "rank")
    public abstract Integer getRank();

    @Json(name = "count")
    public abstract Integer getCount();

}
