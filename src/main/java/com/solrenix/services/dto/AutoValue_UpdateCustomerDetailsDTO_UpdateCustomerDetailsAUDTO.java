/*
 * Immutable value object for an update to a customer's contact and address details, with fields
 * for email, phone, address, suburb, state, postcode and country. Each field is bound to a JSON
 * key of the same name through Moshi @Json. None of the seven strings is checked, so any may be
 * null. equals treats two nulls as a match, and hashCode treats null as 0.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

/**
 * Extends a nested type of UpdateCustomerDetailsDTO, which is why its name joins the outer and
 * inner class names.
 */
final class AutoValue_UpdateCustomerDetailsDTO_UpdateCustomerDetailsAUDTO extends UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO {

    private final String email;
    private final String phone;
    private final String address;
    private final String suburb;
    private final String state;
    private final String postcode;
    private final String country;

    /**
     * Package-private with no validation, so callers in this package may pass null or empty
     * strings for any field.
     */
    AutoValue_UpdateCustomerDetailsDTO_UpdateCustomerDetailsAUDTO(
            String email,
            String phone,
            String address,
            String suburb,
            String state,
            String postcode,
            String country) {
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.suburb = suburb;
        this.state = state;
        this.postcode = postcode;
        this.country = country;
    }

    @Json(name = "address")
    @Override
    public String getAddress() {
        return address;
    }

    @Json(name = "country")
    @Override
    public String getCountry() {
        return country;
    }

    @Json(name = "email")
    @Override
    public String getEmail() {
        return email;
    }

    @Json(name = "phone")
    @Override
    public String getPhone() {
        return phone;
    }

    @Json(name = "postcode")
    @Override
    public String getPostcode() {
        return postcode;
    }

    @Json(name = "state")
    @Override
    public String getState() {
        return state;
    }

    @Json(name = "suburb")
    @Override
    public String getSuburb() {
        return suburb;
    }

    @Override
    public String toString() {
        // Prints every field in full, including email and phone.
        return "UpdateCustomerDetailsAUDTO{"
                + "email=" + email + ", "
                + "phone=" + phone + ", "
                + "address=" + address + ", "
                + "suburb=" + suburb + ", "
                + "state=" + state + ", "
                + "postcode=" + postcode + ", "
                + "country=" + country
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison is against the nested UpdateCustomerDetailsAUDTO type, read through its
        // getters. It is not tied to this concrete class.
        if (o instanceof UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO) {
            UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO that = (UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO) o;
            // All seven fields must match pairwise, each by String.equals or by both being null.
            return (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()))
                    && (this.phone == null ? that.getPhone() == null : this.phone.equals(that.getPhone()))
                    && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
                    && (this.suburb == null ? that.getSuburb() == null : this.suburb.equals(that.getSuburb()))
                    && (this.state == null ? that.getState() == null : this.state.equals(that.getState()))
                    && (this.postcode == null ? that.getPostcode() == null : this.postcode.equals(that.getPostcode()))
                    && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in the same order as equals, so equal objects yield equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (this.email == null) ? 0 : this.email.hashCode();
        h *= 1000003;
        h ^= (this.phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (this.address == null) ? 0 : this.address.hashCode();
        h *= 1000003;
        h ^= (this.suburb == null) ? 0 : this.suburb.hashCode();
        h *= 1000003;
        h ^= (this.state == null) ? 0 : this.state.hashCode();
        h *= 1000003;
        h ^= (this.postcode == null) ? 0 : this.postcode.hashCode();
        h *= 1000003;
        h ^= (this.country == null) ? 0 : this.country.hashCode();
        return h;
    }

}
