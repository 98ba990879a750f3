package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Built only through builder(). build() enforces the fields marked Required below, plus
 * refreshToken, which is required as well.
 */
@JsonClass(generateAdapter = true)
public abstract class CreateCustomerRequestDTO {
    /**
     * Each call returns a new, empty builder.
     */
    public static CreateCustomerRequestDTO.Builder builder() {
        return new AutoValue_CreateCustomerRequestDTO.Builder();
    }

    /**
     * (Optional) The address of the customer
     *
     * @return the address
     */
    @Json(name = "address")
    public abstract String getAddress();

    /**
     * (Optional) The country from which the customer is
     *
     * @return the country
     */
    @Json(name = "country")
    public abstract String getCountry();

    /**
     * (Optional) The DOB of the customer
     *
     * @return the dob
     */
    @Json(name = "dob")
    public abstract String getDob();

    /**
     * (Optional) The email address of the customer
     *
     * @return the email
     */
    @Json(name = "email")
    public abstract String getEmail();

    /**
     * (Optional) The first name of the customer
     *
     * @return the firstname
     */
    @Json(name = "firstname")
    public abstract String getFirstname();

    /**
     * (Optional) The last name of the customer
     *
     * @return the lastname
     */
    @Json(name = "lastname")
    public abstract String getLastname();

    /**
     * (Required) The password of the customer
     *
     * @return the password
     */
    @Json(name = "password")
    public abstract String getPassword();

    /**
     * (Optional) The phone number of the customer
     *
     * @return the phone
     */
    @Json(name = "phone")
    public abstract String getPhone();

    /**
     * (Optional) The postcode of the customer
     *
     * @return the postcode
     */
    @Json(name = "postcode")
    public abstract String getPostcode();

    /**
     * (Optional) The state of the customer
     *
     * @return the state
     */
    @Json(name = "state")
    public abstract String getState();

    /**
     * (Optional) The suburb of the customer
     *
     * @return the suburb
     */
    @Json(name = "suburb")
    public abstract String getSuburb();

    /**
     * (Required) The title of the customer
     *
     * @return the title
     */
    @Json(name = "title")
    public abstract String getTitle();

    /**
     * Required like password and title. The builder's setter throws on null, and build() fails if
     * it was never set. Serialised under refresh_token.
     */
    @Json(name = "refresh_token")
    public abstract String getRefreshToken();

    /**
     * password, title and refreshToken throw NullPointerException on null, while the other setters
     * accept null.
     */
    public abstract static class Builder {
        public abstract CreateCustomerRequestDTO.Builder address(String address);

        public abstract CreateCustomerRequestDTO.Builder country(String country);

        public abstract CreateCustomerRequestDTO.Builder dob(String dob);

        public abstract CreateCustomerRequestDTO.Builder email(String email);

        public abstract CreateCustomerRequestDTO.Builder firstname(String firstname);

        public abstract CreateCustomerRequestDTO.Builder lastname(String lastname);

        public abstract CreateCustomerRequestDTO.Builder password(String password);

        public abstract CreateCustomerRequestDTO.Builder phone(String phone);

        public abstract CreateCustomerRequestDTO.Builder postcode(String postcode);

        public abstract CreateCustomerRequestDTO.Builder state(String state);

        public abstract CreateCustomerRequestDTO.Builder suburb(String suburb);

        public abstract CreateCustomerRequestDTO.Builder title(String title);

        public abstract CreateCustomerRequestDTO.Builder refreshToken(String refreshToken);

        public abstract CreateCustomerRequestDTO build();
    }
}
