/*
 * Moshi adapter that maps the single key customer_id to and from a CreateCustomerDTO, using a
 * nonNull String adapter built once in the constructor.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class CreateCustomerDTOJsonAdapter extends JsonAdapter<CreateCustomerDTO> {
  private static final String[] NAMES = { "customer_id" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> customerIdAdapter;

  public CreateCustomerDTOJsonAdapter(Moshi moshi) {
    this.customerIdAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public CreateCustomerDTO fromJson(JsonReader reader) throws java.io.IOException {
    String customerId = null;
    reader.beginObject();
    while (reader.hasNext()) {
      
      switch (reader.selectName(OPTIONS)) {
        case 0:
           // An explicit JSON null here raises an error from the nonNull adapter, but a missing
           // key leaves customerId null.
           customerId = customerIdAdapter.fromJson(reader);
          break;
        // Every other key is skipped along with its value.
        case -1:
           reader.skipName();
           reader.skipValue();
           break;
      }
    }
    reader.endObject();
    // If customer_id appears more than once, the last value read is the one passed here.
    return new AutoValue_CreateCustomerDTO(
         customerId
    );
  }

  @Override
  public void toJson(JsonWriter writer, CreateCustomerDTO value) throws java.io.IOException {
    writer.beginObject();
    writer.name("customer_id");
    customerIdAdapter.toJson(writer, value.getCustomerId());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "CreateCustomerDTO" + ")";
  }
}
