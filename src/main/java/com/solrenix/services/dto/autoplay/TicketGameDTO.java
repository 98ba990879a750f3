/*
 * A ticket game whose number sets are read from and written to the "number_sets" key, with a Moshi
 * adapter requested for it.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
abstract public class TicketGameDTO extends JumboCascadeDTO {

    @Json(name = "number_sets")
    abstract public ImmutableList<TicketNumberSetDTO> getNumberSets();

}
