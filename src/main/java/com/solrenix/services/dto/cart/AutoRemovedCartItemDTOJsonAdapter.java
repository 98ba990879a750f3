/*
 * Converts AutoRemovedCartItemDTO to and from a JSON object with keys id, timestamp, reason_key
 * and reason. Each value goes through a per-field adapter obtained from the Moshi instance once,
 * in the constructor. Reading collects values into locals and builds the value object at the end.
 * Writing always emits id and omits any other property whose value is null.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.moshi.SanitizedStringAdapterFactory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Date;

public final class AutoRemovedCartItemDTOJsonAdapter extends JsonAdapter<AutoRemovedCartItemDTO> {
  /**
   * Order matters: selectName returns the index into this array, and the case numbers in fromJson
   * depend on it.
   */
  private static final String[] NAMES = new String[] {"id", "timestamp", "reason_key", "reason"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> idAdapter;

  private final JsonAdapter<Date> timestampAdapter;

  private final JsonAdapter<String> reasonKeyAdapter;

  @SanitizedStringAdapterFactory.Sanitized
  private final JsonAdapter<String> reasonAdapter;

  public AutoRemovedCartItemDTOJsonAdapter(Moshi moshi) {
    // nonNull makes a JSON null for id fail with an exception instead of yielding null.
    this.idAdapter = moshi.adapter(String.class).nonNull();
    this.timestampAdapter = moshi.adapter(Date.class).nullSafe();
    this.reasonKeyAdapter = moshi.adapter(String.class).nullSafe();
    // Looks up the qualifier annotations declared on the reasonAdapter field below, so reason is
    // read and written through the sanitizing adapter. The field name passed here must match that
    // field's actual name.
    this.reasonAdapter = moshi.<String>adapter(String.class, Types.getFieldJsonQualifierAnnotations(AutoRemovedCartItemDTOJsonAdapter.class, "reasonAdapter")).nullSafe();
  }

  @Override
  public AutoRemovedCartItemDTO fromJson(JsonReader jsonReader) throws java.io.IOException {
    String id = null;
    Date timestamp = null;
    String reasonKey = null;
    String reason = null;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(OPTIONS)) {
        case 0:
          id = idAdapter.fromJson(jsonReader);
          break;
        case 1:
          timestamp = timestampAdapter.fromJson(jsonReader);
          break;
        case 2:
          reasonKey = reasonKeyAdapter.fromJson(jsonReader);
          break;
        case 3:
          reason = reasonAdapter.fromJson(jsonReader);
          break;
        case -1:
          // Unknown name: skip it and its value
          jsonReader.skipName();
          jsonReader.skipValue();
          continue;
      }
    }
    jsonReader.endObject();
    // A missing id leaves id null, which the value class constructor rejects with a
    // NullPointerException. A key repeated in the input keeps its last value.
    return new AutoValue_AutoRemovedCartItemDTO(id, timestamp, reasonKey, reason);
  }

  @Override
  public void toJson(JsonWriter jsonWriter, AutoRemovedCartItemDTO object) throws java.io.IOException {
    jsonWriter.beginObject();
    jsonWriter.name("id");
    idAdapter.toJson(jsonWriter, object.getId());
    Date timestamp = object.getTimestamp();
    if (timestamp != null) {
      jsonWriter.name("timestamp");
      timestampAdapter.toJson(jsonWriter, timestamp);
    }
    String reasonKey = object.getReasonKey();
    if (reasonKey != null) {
      jsonWriter.name("reason_key");
      reasonKeyAdapter.toJson(jsonWriter, reasonKey);
    }
    String reason = object.getReason();
    if (reason != null) {
      jsonWriter.name("reason");
      reasonAdapter.toJson(jsonWriter, reason);
    }
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "AutoRemovedCartItemDTO" + ")";
  }
}
