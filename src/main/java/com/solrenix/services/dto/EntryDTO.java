/*
 * Holds one entry read from JSON: its number sets, whether it is ordered, and the divisions it
 * won.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class EntryDTO extends JumboCascadeDTO {

    @Json(name = "number_sets")
    public abstract ImmutableList<NumberSetDTO> getNumberSetList();

    /**
     * Boxed, so an absent key stays null.
     */
    @Json(name = "ordered")
    public abstract Boolean isOrderedInternal();

    @Json(name = "won_divisions")
    public abstract ImmutableList<WonDivisionDTO> getWonDivisions();
}
