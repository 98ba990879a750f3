/*
 * Immutable personal-details record for a customer: title, names, contact data, a Joda-Time date
 * of birth and a postal address. Any field may be null, since the constructor stores each argument
 * without checks. Getters carry Moshi JSON names, lowercased without separators for firstname,
 * lastname and postcode.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

import org.joda.time.LocalDate;

final class AutoValue_AdminCustomerDetailsDTO extends AdminCustomerDetailsDTO {

  private final String title;

  private final String firstName;

  private final String email;

  private final String lastName;

  private final String phone;

  /**
   * Date of birth is a Joda-Time LocalDate, which carries a date with no time of day or zone.
   */
  private final LocalDate dob;

  private final String address;

  private final String suburb;

  private final String state;

  private final String postCode;

  private final String country;

  /**
   * Parameter order is title, firstName, email, lastName and so on, not grouped by meaning.
   * Callers must match it exactly, because every argument except dob is a String and a swap still
   * compiles.
   */
  AutoValue_AdminCustomerDetailsDTO(
      String title,
      String firstName,
      String email,
      String lastName,
      String phone,
      LocalDate dob,
      String address,
      String suburb,
      String state,
      String postCode,
      String country) {
    // There are no null checks here, unlike the other records in this package, so a details object
    // with every field null is a valid instance.
    this.title = title;
    this.firstName = firstName;
    this.email = email;
    this.lastName = lastName;
    this.phone = phone;
    this.dob = dob;
    this.address = address;
    this.suburb = suburb;
    this.state = state;
    this.postCode = postCode;
    this.country = country;
  }

  @Override
  @Json(name = "title")
  public String getTitle() {
    return title;
  }

  @Override
  @Json(name = "firstname")
  public String getFirstName() {
    return firstName;
  }

  @Override
  @Json(name = "email")
  public String getEmail() {
    return email;
  }

  @Override
  @Json(name = "lastname")
  public String getLastName() {
    return lastName;
  }

  @Override
  @Json(name = "phone")
  public String getPhone() {
    return phone;
  }

  @Override
  @Json(name = "dob")
  public LocalDate getDob() {
    return dob;
  }

  @Override
  @Json(name = "address")
  public String getAddress() {
    return address;
  }

  @Override
  @Json(name = "suburb")
  public String getSuburb() {
    return suburb;
  }

  @Override
  @Json(name = "state")
  public String getState() {
    return state;
  }

  @Override
  @Json(name = "postcode")
  public String getPostCode() {
    return postCode;
  }

  @Override
  @Json(name = "country")
  public String getCountry() {
    return country;
  }

  @Override
  public String toString() {
    // All eleven fields are printed, with nulls shown as the text null.
    return "AdminCustomerDetailsDTO{"
        + "title=" + title + ", "
        + "firstName=" + firstName + ", "
        + "email=" + email + ", "
        + "lastName=" + lastName + ", "
        + "phone=" + phone + ", "
        + "dob=" + dob + ", "
        + "address=" + address + ", "
        + "suburb=" + suburb + ", "
        + "state=" + state + ", "
        + "postCode=" + postCode + ", "
        + "country=" + country
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AdminCustomerDetailsDTO and reads its values through getters, so a different
    // implementation of the abstract type can compare equal.
    if (o instanceof AdminCustomerDetailsDTO) {
      AdminCustomerDetailsDTO that = (AdminCustomerDetailsDTO) o;
      // Each field compares null-aware: null matches only null, and otherwise String or LocalDate
      // equals decides. Two objects match only when all eleven fields agree.
      return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.firstName == null ? that.getFirstName() == null : this.firstName.equals(that.getFirstName()))
           && (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()))
           && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
           && (this.phone == null ? that.getPhone() == null : this.phone.equals(that.getPhone()))
           && (this.dob == null ? that.getDob() == null : this.dob.equals(that.getDob()))
           && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
           && (this.suburb == null ? that.getSuburb() == null : this.suburb.equals(that.getSuburb()))
           && (this.state == null ? that.getState() == null : this.state.equals(that.getState()))
           && (this.postCode == null ? that.getPostCode() == null : this.postCode.equals(that.getPostCode()))
           && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Trace with only title set: h = 1, times 1000003 gives 1000003, then XOR title.hashCode().
    // Each of the ten null fields then multiplies by 1000003 and XORs 0.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (dob == null) ? 0 : this.dob.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (suburb == null) ? 0 : this.suburb.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : this.state.hashCode();
    h *= 1000003;
    h ^= (postCode == null) ? 0 : this.postCode.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    return h;
  }

}
