/*
 * Converts DrawDayDTO to and from JSON. name is optional and goes through a nullSafe delegate.
 * value goes through a nonNull delegate, so a JSON null for value fails on read, and a null
 * getValue() fails on write. Unknown keys are skipped.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class DrawDayDTOJsonAdapter extends JsonAdapter<DrawDayDTO> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Being nonNull, this delegate rejects a JSON null instead of returning null.
   */
  private final JsonAdapter<Integer> intAdapter;

  public DrawDayDTOJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("name", "value");
    this.nullableStringAdapter = moshi.adapter(String.class).nullSafe();
    this.intAdapter = moshi.adapter(Integer.class).nonNull();
  }

  @Override
  public DrawDayDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String name = null;
    // Stays null if the input has no value key, because no presence check follows the loop.
    Integer value = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown name: skip it together with its value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          name = this.nullableStringAdapter.fromJson(reader);
          break;
        case 1:
          value = this.intAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    return new AutoValue_DrawDayDTO(name, value);
  }

  @Override
  public void toJson(JsonWriter writer, DrawDayDTO value) throws IOException {
    writer.beginObject();
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      this.nullableStringAdapter.toJson(writer, name);
    }
    // Written unconditionally, unlike name, which is left out when null.
    writer.name("value");
    this.intAdapter.toJson(writer, value.getValue());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("DrawDayDTO").append(")").toString();
  }
}
