/*
 * Holds a range bounded by first and last, together with its list of number sets. getFirst and
 * getLast read a missing bound as 0, while the raw Integer values stay null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class NumberGroupDTO extends JumboCascadeDTO {
    @Json(name = "first")
    abstract Integer getFirstInternal();

    public int getFirst() {
        return getFirstInternal() != null ? getFirstInternal() : 0;
    }

    @Json(name = "last")
    abstract Integer getLastInternal();

    public int getLast() {
        return getLastInternal() != null ? getLastInternal() : 0;
    }

    @Json(name = "sets")
    public abstract ImmutableList<NumberSetDTO> getNumberSetDTOs();
}
