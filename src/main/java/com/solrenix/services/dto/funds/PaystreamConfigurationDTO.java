/*
 * Holds three strings: url, plus the return_path and verification members read through
 * getCallbackUrl and getCallbackVerification.
 */
package com.solrenix.services.dto.funds;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class PaystreamConfigurationDTO extends JumboCascadeDTO {

    @Json(name = "url")
    public abstract String getUrl();

    @Json(name = "return_path")
    public abstract String getCallbackUrl();

    @Json(name = "verification")
    public abstract String getCallbackVerification();

}
