/*
 * Immutable record of one customer search hit: id, first and last name, email, birth date as a
 * Joda LocalDate, address, state, country and phone. Each getter carries the Moshi @Json key it
 * maps to. Only id is required: the constructor throws on a null id, and equals and hashCode rely
 * on that by dereferencing id directly while guarding every other field against null.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

import org.joda.time.LocalDate;

abstract class $AutoValue_CustomerSearchResultDTO extends CustomerSearchResultDTO {

  private final String id;

  private final String firstname;

  private final String lastname;

  private final String email;

  private final LocalDate dob;

  private final String address;

  private final String state;

  private final String country;

  private final String phone;

  $AutoValue_CustomerSearchResultDTO(
      String id,
      String firstname,
      String lastname,
      String email,
      LocalDate dob,
      String address,
      String state,
      String country,
      String phone) {
    // A null id fails fast with NullPointerException; every other argument, null included, is
    // stored unchanged.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.firstname = firstname;
    this.lastname = lastname;
    this.email = email;
    this.dob = dob;
    this.address = address;
    this.state = state;
    this.country = country;
    this.phone = phone;
  }

  @Override
  @Json(name = "id")
  public String getId() {
    return id;
  }

  @Override
  @Json(name = "firstname")
  public String getFirstname() {
    return firstname;
  }

  @Override
  @Json(name = "lastname")
  public String getLastname() {
    return lastname;
  }

  @Override
  @Json(name = "email")
  public String getEmail() {
    return email;
  }

  /**
   * dob holds a calendar date with no time of day or time zone.
   */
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
  @Json(name = "state")
  public String getState() {
    return state;
  }

  @Override
  @Json(name = "country")
  public String getCountry() {
    return country;
  }

  @Override
  @Json(name = "phone")
  public String getPhone() {
    return phone;
  }

  @Override
  public String toString() {
    // Every field is included verbatim, so the resulting string carries the customer's full
    // contact details and date of birth.
    return "CustomerSearchResultDTO{"
        + "id=" + id + ", "
        + "firstname=" + firstname + ", "
        + "lastname=" + lastname + ", "
        + "email=" + email + ", "
        + "dob=" + dob + ", "
        + "address=" + address + ", "
        + "state=" + state + ", "
        + "country=" + country + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CustomerSearchResultDTO qualifies and is read through its getters; two objects match
    // only when all nine values match, with two nulls counting as equal.
    if (o instanceof CustomerSearchResultDTO) {
      CustomerSearchResultDTO that = (CustomerSearchResultDTO) o;
      return (this.id.equals(that.getId()))
           && ((this.firstname == null) ? (that.getFirstname() == null) : this.firstname.equals(that.getFirstname()))
           && ((this.lastname == null) ? (that.getLastname() == null) : this.lastname.equals(that.getLastname()))
           && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
           && ((this.dob == null) ? (that.getDob() == null) : this.dob.equals(that.getDob()))
           && ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
           && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
           && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
           && ((this.phone == null) ? (that.getPhone() == null) : this.phone.equals(that.getPhone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, the nine fields are mixed in declaration order by multiplying by 1000003
    // and then XORing each hash, with a null field adding 0; because of the ordering, swapping two
    // fields' values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (firstname == null) ? 0 : firstname.hashCode();
    h$ *= 1000003;
    h$ ^= (lastname == null) ? 0 : lastname.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (dob == null) ? 0 : dob.hashCode();
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : address.hashCode();
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : state.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : country.hashCode();
    h$ *= 1000003;
    h$ ^= (phone == null) ? 0 : phone.hashCode();
    return h$;
  }

}
