/*
 * Reads and writes CustomerSearchResultDTO as a JSON object with nine keys. The constructor
 * fetches one adapter per property from Moshi: id is strict about null, while the other eight pass
 * null through. fromJson collects values by key index in any order and hands them to the
 * AutoValue_CustomerSearchResultDTO constructor. toJson always writes id but leaves out each other
 * key whose value is null, so the output size varies.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import org.joda.time.LocalDate;

public final class CustomerSearchResultDTOJsonAdapter extends JsonAdapter<CustomerSearchResultDTO> {

  private static final String[] NAMES =
      {"id", "firstname", "lastname", "email", "dob", "address", "state", "country", "phone"};
  /**
   * selectName returns indices that follow the order of NAMES, and the case labels in fromJson
   * mirror that order, so inserting or reordering names means renumbering those cases.
   */
  private static final JsonReader.Options OPTIONS =
      JsonReader.Options.of(CustomerSearchResultDTOJsonAdapter.NAMES);

  private final JsonAdapter<String> idAdapter;
  private final JsonAdapter<String> firstnameAdapter;
  private final JsonAdapter<String> lastnameAdapter;
  private final JsonAdapter<String> emailAdapter;
  private final JsonAdapter<LocalDate> dobAdapter;
  private final JsonAdapter<String> addressAdapter;
  private final JsonAdapter<String> stateAdapter;
  private final JsonAdapter<String> countryAdapter;
  private final JsonAdapter<String> phoneAdapter;

  public CustomerSearchResultDTOJsonAdapter(Moshi moshi) {
    // nonNull makes a null id fail both on read and on write. The nullSafe adapters below instead
    // read and write null as JSON null.
    this.idAdapter = moshi.adapter(String.class).nonNull();
    this.firstnameAdapter = moshi.adapter(String.class).nullSafe();
    this.lastnameAdapter = moshi.adapter(String.class).nullSafe();
    this.emailAdapter = moshi.adapter(String.class).nullSafe();
    // The LocalDate adapter is whatever the supplied Moshi instance has registered for that type.
    this.dobAdapter = moshi.adapter(LocalDate.class).nullSafe();
    this.addressAdapter = moshi.adapter(String.class).nullSafe();
    this.stateAdapter = moshi.adapter(String.class).nullSafe();
    this.countryAdapter = moshi.adapter(String.class).nullSafe();
    this.phoneAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public CustomerSearchResultDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    String firstname = null;
    String lastname = null;
    String email = null;
    LocalDate dob = null;
    String address = null;
    String state = null;
    String country = null;
    // Keys missing from the input stay null, and a key seen twice keeps its last value.
    String phone = null;
    while (reader.hasNext()) {
      int index = reader.selectName(OPTIONS);
      switch (index) {
        // Unknown keys are skipped together with their whole value. For example,
        // {"id":"7","tier":{"a":1}} yields id "7", drops tier, and leaves all other fields null.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          id = this.idAdapter.fromJson(reader);
          continue;
        case 1:
          firstname = this.firstnameAdapter.fromJson(reader);
          continue;
        case 2:
          lastname = this.lastnameAdapter.fromJson(reader);
          continue;
        case 3:
          email = this.emailAdapter.fromJson(reader);
          continue;
        case 4:
          dob = this.dobAdapter.fromJson(reader);
          continue;
        case 5:
          address = this.addressAdapter.fromJson(reader);
          continue;
        case 6:
          state = this.stateAdapter.fromJson(reader);
          continue;
        case 7:
          country = this.countryAdapter.fromJson(reader);
          continue;
        case 8:
          phone = this.phoneAdapter.fromJson(reader);
          continue;
        // selectName returns either -1 or an index into NAMES, and all nine indices have their own
        // case, so known keys never land here.
        default:
          continue;
      }
    }
    reader.endObject();
    return new AutoValue_CustomerSearchResultDTO(id, firstname, lastname, email, dob, address,
        state, country, phone);
  }

  @Override
  public void toJson(JsonWriter writer, CustomerSearchResultDTO instance) throws IOException {
    writer.beginObject();
    writer.name("id");
    this.idAdapter.toJson(writer, instance.getId());
    // Each nullable property is written only when it is non-null. A result holding just an id
    // therefore serializes to a single "id" entry with no explicit nulls.
    String firstname = instance.getFirstname();
    if (firstname != null) {
      writer.name("firstname");
      this.firstnameAdapter.toJson(writer, firstname);
    }
    String lastname = instance.getLastname();
    if (lastname != null) {
      writer.name("lastname");
      this.lastnameAdapter.toJson(writer, lastname);
    }
    String email = instance.getEmail();
    if (email != null) {
      writer.name("email");
      this.emailAdapter.toJson(writer, email);
    }
    LocalDate dob = instance.getDob();
    if (dob != null) {
      writer.name("dob");
      this.dobAdapter.toJson(writer, dob);
    }
    String address = instance.getAddress();
    if (address != null) {
      writer.name("address");
      this.addressAdapter.toJson(writer, address);
    }
    String state = instance.getState();
    if (state != null) {
      writer.name("state");
      this.stateAdapter.toJson(writer, state);
    }
    String country = instance.getCountry();
    if (country != null) {
      writer.name("country");
      this.countryAdapter.toJson(writer, country);
    }
    String phone = instance.getPhone();
    if (phone != null) {
      writer.name("phone");
      this.phoneAdapter.toJson(writer, phone);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("CustomerSearchResultDTO").append(")")
        .toString();
  }
}
