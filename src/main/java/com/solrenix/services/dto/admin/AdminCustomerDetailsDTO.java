/*
 * Personal details of a customer for the admin view: title, first and last name, email, phone,
 * date of birth as a Joda LocalDate, and an address split into address line, suburb, state,
 * postcode and country. Moshi binds each getter to its @Json key; the getters use camel case while
 * the keys are all lowercase, such as firstname and postcode.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.joda.time.LocalDate;

@JsonClass(generateAdapter = true)
public abstract class AdminCustomerDetailsDTO {

    @Json(name = "title")
    public abstract String getTitle();

    @Json(name = "firstname")
    public abstract String getFirstName();

    @Json(name = "lastname")
    public abstract String getLastName();

    @Json(name = "email")
    public abstract String getEmail();

    @Json(name = "phone")
    public abstract String getPhone();

    @Json(name = "dob")
    public abstract LocalDate getDob();

    // Address portion
    @Json(name = "address")
    public abstract String getAddress();

    @Json(name = "suburb")
    public abstract String getSuburb();

    @Json(name = "state")
    public abstract String getState();

    @Json(name = "postcode")
    public abstract String getPostCode();

    @Json(name = "country")
    public abstract String getCountry();
}
