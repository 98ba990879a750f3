/*
 * Immutable value type for a customer-creation request, built only through the nested Builder and
 * read through getters whose @Json names set the JSON keys. The builder collects up to thirteen
 * strings and checks that password, title and refreshToken are set before it calls the private
 * constructor. Because build enforces this, equals and hashCode can dereference those three fields
 * directly and null-check only the other ten.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_CreateCustomerRequestDTO extends CreateCustomerRequestDTO {

  private final String address;

  private final String country;

  private final String dob;

  private final String email;

  private final String firstname;

  private final String lastname;

  private final String password;

  private final String phone;

  private final String postcode;

  private final String state;

  private final String suburb;

  private final String title;

  private final String refreshToken;

  /**
   * Private, so Builder.build is the only way in, and every instance it creates carries non-null
   * password, title and refreshToken.
   */
  private AutoValue_CreateCustomerRequestDTO(
      String address,
      String country,
      String dob,
      String email,
      String firstname,
      String lastname,
      String password,
      String phone,
      String postcode,
      String state,
      String suburb,
      String title,
      String refreshToken) {
    this.address = address;
    this.country = country;
    this.dob = dob;
    this.email = email;
    this.firstname = firstname;
    this.lastname = lastname;
    this.password = password;
    this.phone = phone;
    this.postcode = postcode;
    this.state = state;
    this.suburb = suburb;
    this.title = title;
    this.refreshToken = refreshToken;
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

  @Json(name = "dob")
  @Override
  public String getDob() {
    return dob;
  }

  @Json(name = "email")
  @Override
  public String getEmail() {
    return email;
  }

  @Json(name = "firstname")
  @Override
  public String getFirstname() {
    return firstname;
  }

  @Json(name = "lastname")
  @Override
  public String getLastname() {
    return lastname;
  }

  @Json(name = "password")
  @Override
  public String getPassword() {
    return password;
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

  @Json(name = "title")
  @Override
  public String getTitle() {
    return title;
  }

  @Json(name = "refresh_token")
  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    // Lists all thirteen fields in declaration order, and a null optional field prints as the text
    // null.
    return "CreateCustomerRequestDTO{"
        + "address=" + address + ", "
        + "country=" + country + ", "
        + "dob=" + dob + ", "
        + "email=" + email + ", "
        + "firstname=" + firstname + ", "
        + "lastname=" + lastname + ", "
        + "password=" + password + ", "
        + "phone=" + phone + ", "
        + "postcode=" + postcode + ", "
        + "state=" + state + ", "
        + "suburb=" + suburb + ", "
        + "title=" + title + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CreateCustomerRequestDTO and reads the other side through its getters, so a
    // different subclass holding the same values still compares equal.
    if (o instanceof CreateCustomerRequestDTO) {
      CreateCustomerRequestDTO that = (CreateCustomerRequestDTO) o;
      // Ten optional fields use the null-safe pattern, where two nulls are equal; password, title
      // and refreshToken are called directly because build guarantees they are non-null here.
      return ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
          && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
          && ((this.dob == null) ? (that.getDob() == null) : this.dob.equals(that.getDob()))
          && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
          && ((this.firstname == null) ? (that.getFirstname() == null) : this.firstname.equals(that.getFirstname()))
          && ((this.lastname == null) ? (that.getLastname() == null) : this.lastname.equals(that.getLastname()))
          && this.password.equals(that.getPassword())
          && ((this.phone == null) ? (that.getPhone() == null) : this.phone.equals(that.getPhone()))
          && ((this.postcode == null) ? (that.getPostcode() == null) : this.postcode.equals(that.getPostcode()))
          && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
          && ((this.suburb == null) ? (that.getSuburb() == null) : this.suburb.equals(that.getSuburb()))
          && this.title.equals(that.getTitle())
          && this.refreshToken.equals(that.getRefreshToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and XOR in that field's hash. With two
    // fields hashing to a and b, the result is ((1*1000003)^a)*1000003^b. Integer overflow simply
    // wraps.
    int h$ = 1;
    h$ *= 1000003;
    // A null optional field adds 0, which matches equals treating two nulls as equal.
    h$ ^= (address == null) ? 0 : this.address.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : this.country.hashCode();
    h$ *= 1000003;
    h$ ^= (dob == null) ? 0 : this.dob.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (firstname == null) ? 0 : this.firstname.hashCode();
    h$ *= 1000003;
    h$ ^= (lastname == null) ? 0 : this.lastname.hashCode();
    h$ *= 1000003;
    h$ ^= this.password.hashCode();
    h$ *= 1000003;
    h$ ^= (phone == null) ? 0 : this.phone.hashCode();
    h$ *= 1000003;
    h$ ^= (postcode == null) ? 0 : this.postcode.hashCode();
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : this.state.hashCode();
    h$ *= 1000003;
    h$ ^= (suburb == null) ? 0 : this.suburb.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= this.refreshToken.hashCode();
    return h$;
  }

  /**
   * Mutable accumulator whose fields all start null. Each setter overwrites the earlier value and
   * returns this so calls can be chained. Required fields are checked twice: when set to null, and
   * again at build if never set.
   */
  static final class Builder extends CreateCustomerRequestDTO.Builder {
    private String address;
    private String country;
    private String dob;
    private String email;
    private String firstname;
    private String lastname;
    private String password;
    private String phone;
    private String postcode;
    private String state;
    private String suburb;
    private String title;
    private String refreshToken;
    Builder() {
    }
    @Override
    public CreateCustomerRequestDTO.Builder address(String address) {
      this.address = address;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder country(String country) {
      this.country = country;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder dob(String dob) {
      this.dob = dob;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder firstname(String firstname) {
      this.firstname = firstname;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder lastname(String lastname) {
      this.lastname = lastname;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder password(String password) {
      // A null password fails right here with NullPointerException, so the check in build only
      // catches a setter that was never called.
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder postcode(String postcode) {
      this.postcode = postcode;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder suburb(String suburb) {
      this.suburb = suburb;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO.Builder refreshToken(String refreshToken) {
      if (refreshToken == null) {
        throw new NullPointerException("Null refreshToken");
      }
      this.refreshToken = refreshToken;
      return this;
    }
    @Override
    public CreateCustomerRequestDTO build() {
      // Collects every missing required name before failing. For example, if password and
      // refreshToken were never set, missing becomes " password refreshToken", and the message
      // reads "Missing required properties: password refreshToken".
      String missing = "";
      if (password == null) {
        missing += " password";
      }
      if (title == null) {
        missing += " title";
      }
      if (refreshToken == null) {
        missing += " refreshToken";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order exactly; all are String, so a swap
      // would compile and silently put values in the wrong fields.
      return new AutoValue_CreateCustomerRequestDTO(
          this.address,
          this.country,
          this.dob,
          this.email,
          this.firstname,
          this.lastname,
          this.password,
          this.phone,
          this.postcode,
          this.state,
          this.suburb,
          this.title,
          this.refreshToken);
    }
  }

}
