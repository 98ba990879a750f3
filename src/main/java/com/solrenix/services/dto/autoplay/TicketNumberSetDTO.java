/*
 * A named ticket number set whose numbers are held as strings, exposed through getNumber and
 * serialized under the "numbers" key.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
abstract public class TicketNumberSetDTO extends JumboCascadeDTO {

    @Json(name = "name")
    abstract public String getName();

    @Json(name = "numbers")
    abstract public ImmutableList<String> getNumber();

}
