/*
 * Abstract type for a BPay record with four string getters mapped to JSON keys.
 * BPayDetailsDTOJsonAdapter reads this type and builds AutoValue_BPayDetailsDTO instances from it.
 */
package com.solrenix.services.dto.funds;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class BPayDetailsDTO extends JumboCascadeDTO {

    @Json(name = "code")
    public abstract String getCode();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "biller_code")
    public abstract String getBillerCode();

    @Json(name = "crn")
    public abstract String getCrn();
}
