/*
 * Abstract value type for one customer search hit that adds nine JSON-named properties to
 * JumboCascadeDTO. Its JSON form is read and written by CustomerSearchResultDTOJsonAdapter.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.joda.time.LocalDate;

@JsonClass(generateAdapter = true)
public abstract class CustomerSearchResultDTO extends JumboCascadeDTO {

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "firstname")
    public abstract String getFirstname();

    @Json(name = "lastname")
    public abstract String getLastname();

    @Json(name = "email")
    public abstract String getEmail();

    /**
     * This is a Joda-Time LocalDate, so converting it needs a LocalDate adapter from the Moshi
     * instance in use.
     */
    @Json(name = "dob")
    public abstract LocalDate getDob();

    @Json(name = "address")
    public abstract String getAddress();

    @Json(name = "state")
    public abstract String getState();

    @Json(name = "country")
    public abstract String getCountry();

    @Json(name = "phone")
    public abstract String getPhone();
}
