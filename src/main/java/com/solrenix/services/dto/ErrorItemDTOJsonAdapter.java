/*
 * Reads and writes ErrorItemDTO as a JSON object with keys id and message, matching keys by their
 * index in NAMES, skipping unknown keys, and omitting null properties on output.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ErrorItemDTOJsonAdapter extends JsonAdapter<ErrorItemDTO> {
  private static final String[] NAMES = new String[] { "id", "message" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(ErrorItemDTOJsonAdapter.NAMES);

  private final JsonAdapter<String> idAdapter;

  private final JsonAdapter<String> messageAdapter;

  public ErrorItemDTOJsonAdapter(Moshi moshi) {
    // Both delegates are nullSafe, so an explicit JSON null yields a null field.
    this.idAdapter = moshi.adapter(String.class).nullSafe();
    this.messageAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public ErrorItemDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    String message = null;
    // Example: {"id":"E1","code":5} sets id, skips code, and leaves message null; a repeated key
    // keeps its last value.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          id = idAdapter.fromJson(reader);
          continue;
        case 1:
          message = messageAdapter.fromJson(reader);
          continue;
        case -1:
          // The name is still pending after -1, so it is skipped before its value.
          reader.skipName();
          reader.skipValue();
          continue;
      }
    }
    reader.endObject();
    return new AutoValue_ErrorItemDTO(id, message);
  }

  @Override
  public void toJson(JsonWriter writer, ErrorItemDTO errorItemDTO) throws IOException {
    writer.beginObject();
    String id = errorItemDTO.getId();
    // A null id or message is omitted, not written as null.
    if (id != null) {
      writer.name("id");
      idAdapter.toJson(writer, id);
    }
    String message = errorItemDTO.getMessage();
    if (message != null) {
      writer.name("message");
      messageAdapter.toJson(writer, message);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return ("JsonAdapter(" + "ErrorItemDTO" + ")");
  }
}
