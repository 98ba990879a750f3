/*
 * Moshi adapter that reads a JSON object into CreateCustomerRequestDTO through its Builder and
 * writes an instance back as JSON. Reading relies on the builder's checks: setters for required
 * fields reject null, and build rejects any required field that was never set. Writing leaves out
 * null optional fields and always writes password, title and refresh_token.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class CreateCustomerRequestDTOJsonAdapter extends JsonAdapter<CreateCustomerRequestDTO> {
  /**
   * Case indices in fromJson depend on this exact order; inserting or reordering a name here
   * without updating the switch sends values to the wrong setter.
   */
  private static final String[] NAMES = { "address", "country", "dob", "email", "firstname", "lastname", "password", "phone", "postcode", "state", "suburb", "title", "refresh_token" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> addressAdapter;

  private final JsonAdapter<String> countryAdapter;

  private final JsonAdapter<String> dobAdapter;

  private final JsonAdapter<String> emailAdapter;

  private final JsonAdapter<String> firstnameAdapter;

  private final JsonAdapter<String> lastnameAdapter;

  private final JsonAdapter<String> passwordAdapter;

  private final JsonAdapter<String> phoneAdapter;

  private final JsonAdapter<String> postcodeAdapter;

  private final JsonAdapter<String> stateAdapter;

  private final JsonAdapter<String> suburbAdapter;

  private final JsonAdapter<String> titleAdapter;

  private final JsonAdapter<String> refreshTokenAdapter;

  public CreateCustomerRequestDTOJsonAdapter(Moshi moshi) {
    // Optional fields use nullSafe adapters, so a JSON null is read as Java null and passed to the
    // setter.
    this.addressAdapter = moshi.adapter(String.class).nullSafe();
    this.countryAdapter = moshi.adapter(String.class).nullSafe();
    this.dobAdapter = moshi.adapter(String.class).nullSafe();
    this.emailAdapter = moshi.adapter(String.class).nullSafe();
    this.firstnameAdapter = moshi.adapter(String.class).nullSafe();
    this.lastnameAdapter = moshi.adapter(String.class).nullSafe();
    // password, title and refresh_token use nonNull adapters, which reject an explicit JSON null
    // before the builder's own null check is reached.
    this.passwordAdapter = moshi.adapter(String.class).nonNull();
    this.phoneAdapter = moshi.adapter(String.class).nullSafe();
    this.postcodeAdapter = moshi.adapter(String.class).nullSafe();
    this.stateAdapter = moshi.adapter(String.class).nullSafe();
    this.suburbAdapter = moshi.adapter(String.class).nullSafe();
    this.titleAdapter = moshi.adapter(String.class).nonNull();
    this.refreshTokenAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public CreateCustomerRequestDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    // A fresh builder is made for each call, so nothing carries over from one parse to the next.
    CreateCustomerRequestDTO.Builder builder = CreateCustomerRequestDTO.builder();
    while (reader.hasNext()) {
      
      // The index selects the setter, for example 6 means password and 12 means refresh_token; a
      // repeated key calls its setter again and the last value wins.
      switch (reader.selectName(OPTIONS)) {
        case 0:
           builder.address(addressAdapter.fromJson(reader));
          break;
        case 1:
           builder.country(countryAdapter.fromJson(reader));
          break;
        case 2:
           builder.dob(dobAdapter.fromJson(reader));
          break;
        case 3:
           builder.email(emailAdapter.fromJson(reader));
          break;
        case 4:
           builder.firstname(firstnameAdapter.fromJson(reader));
          break;
        case 5:
           builder.lastname(lastnameAdapter.fromJson(reader));
          break;
        case 6:
           builder.password(passwordAdapter.fromJson(reader));
          break;
        case 7:
           builder.phone(phoneAdapter.fromJson(reader));
          break;
        case 8:
           builder.postcode(postcodeAdapter.fromJson(reader));
          break;
        case 9:
           builder.state(stateAdapter.fromJson(reader));
          break;
        case 10:
           builder.suburb(suburbAdapter.fromJson(reader));
          break;
        case 11:
           builder.title(titleAdapter.fromJson(reader));
          break;
        case 12:
           builder.refreshToken(refreshTokenAdapter.fromJson(reader));
          break;
        // An unknown key is consumed together with its value, so it neither fails the parse nor
        // reaches the builder.
        case -1:
           reader.skipName();
           reader.skipValue();
           break;
      }
    }
    reader.endObject();
    // If password, title or refresh_token was absent from the input, build throws
    // IllegalStateException listing every missing one.
    return builder.build();
  }

  @Override
  public void toJson(JsonWriter writer, CreateCustomerRequestDTO value) throws java.io.IOException {
    writer.beginObject();
    // Each optional field is read once into a local and written only when non-null, so absent
    // values are left out of the output instead of being written as null.
    String address = value.getAddress();
    if (address != null) {
      writer.name("address");
      addressAdapter.toJson(writer, address);
    }
    String country = value.getCountry();
    if (country != null) {
      writer.name("country");
      countryAdapter.toJson(writer, country);
    }
    String dob = value.getDob();
    if (dob != null) {
      writer.name("dob");
      dobAdapter.toJson(writer, dob);
    }
    String email = value.getEmail();
    if (email != null) {
      writer.name("email");
      emailAdapter.toJson(writer, email);
    }
    String firstname = value.getFirstname();
    if (firstname != null) {
      writer.name("firstname");
      firstnameAdapter.toJson(writer, firstname);
    }
    String lastname = value.getLastname();
    if (lastname != null) {
      writer.name("lastname");
      lastnameAdapter.toJson(writer, lastname);
    }
    // Required fields are written without a null check, since build never produces an instance
    // with these three null.
    writer.name("password");
    passwordAdapter.toJson(writer, value.getPassword());
    String phone = value.getPhone();
    if (phone != null) {
      writer.name("phone");
      phoneAdapter.toJson(writer, phone);
    }
    String postcode = value.getPostcode();
    if (postcode != null) {
      writer.name("postcode");
      postcodeAdapter.toJson(writer, postcode);
    }
    String state = value.getState();
    if (state != null) {
      writer.name("state");
      stateAdapter.toJson(writer, state);
    }
    String suburb = value.getSuburb();
    if (suburb != null) {
      writer.name("suburb");
      suburbAdapter.toJson(writer, suburb);
    }
    writer.name("title");
    titleAdapter.toJson(writer, value.getTitle());
    // The Java property refreshToken is written under the JSON key refresh_token, matching the
    // NAMES entry used when reading.
    writer.name("refresh_token");
    refreshTokenAdapter.toJson(writer, value.getRefreshToken());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "CreateCustomerRequestDTO" + ")";
  }
}
