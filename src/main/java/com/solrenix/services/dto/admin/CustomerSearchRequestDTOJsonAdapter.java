/*
 * Converts CustomerSearchRequestDTO to and from a JSON object with keys "text" and "size". Each
 * value is delegated to a non-null adapter taken from the Moshi instance given to the constructor.
 * Reading builds the AutoValue_CustomerSearchRequestDTO implementation, and writing emits both
 * keys on every call.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class CustomerSearchRequestDTOJsonAdapter extends JsonAdapter<CustomerSearchRequestDTO> {

  private static final String[] NAMES = {"text", "size"};
  /**
   * selectName returns a key's position in NAMES, so the case labels in fromJson depend on this
   * order.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(CustomerSearchRequestDTOJsonAdapter.NAMES);

  private final JsonAdapter<String> textAdapter;
  private final JsonAdapter<Integer> sizeAdapter;

  public CustomerSearchRequestDTOJsonAdapter(Moshi moshi) {
    this.textAdapter = moshi.adapter(String.class).nonNull();
    // Both adapters are nonNull, so a JSON null for either key, or a null text when writing,
    // raises an error instead of passing through.
    this.sizeAdapter = moshi.adapter(int.class).nonNull();
  }

  @Override
  public CustomerSearchRequestDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String text = null;
    // Absent keys keep these defaults, so {"text":"a"} yields size 0, and a repeated key keeps its
    // last value.
    int size = 0;
    while (reader.hasNext()) {
      int index = reader.selectName(OPTIONS);
      switch (index) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          text = this.textAdapter.fromJson(reader);
          continue;
        case 1:
          size = this.sizeAdapter.fromJson(reader).intValue();
          continue;
        default:
          continue;
      }
    }
    reader.endObject();
    return new AutoValue_CustomerSearchRequestDTO(text, size);
  }

  @Override
  public void toJson(JsonWriter writer, CustomerSearchRequestDTO instance) throws IOException {
    writer.beginObject();
    writer.name("text");
    this.textAdapter.toJson(writer, instance.getText());
    writer.name("size");
    this.sizeAdapter.toJson(writer, Integer.valueOf(instance.getSize()));
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("CustomerSearchRequestDTO").append(")").toString();
  }
}
