/*
 * Holds direct deposit details read from JSON: a code, a name and a description, plus account
 * name, account number, bsb and crn. Each is a plain String mapped to the snake_case key in its
 * @Json annotation.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class DirectDepositDetailsDTO extends JumboCascadeDTO
{
    @Json(name = "code")
    public abstract String getCode();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "description")
    public abstract String getDescription();

    @Json(name = "account_name")
    public abstract String getAccountName();

    @Json(name = "account_number")
    public abstract String getAccountNumber();

    @Json(name = "bsb")
    public abstract String getBsb();

    @Json(name = "crn")
    public abstract String getCrn();
}
