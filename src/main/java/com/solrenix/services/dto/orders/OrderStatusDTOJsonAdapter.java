/*
 * Reads and writes OrderStatusDTO as a JSON object with the keys key, name and desc. fromJson
 * collects each known key into a local through selectName, skips unknown keys and builds
 * AutoValue_OrderStatusDTO, while toJson always writes key and writes name and desc only when they
 * are non-null.
 */
package com.solrenix.services.dto.orders;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class OrderStatusDTOJsonAdapter extends JsonAdapter<OrderStatusDTO> {
  private static final String[] NAMES = new String[] { "key", "name", "desc" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<java.lang.String> keyRawAdapter;

  private final JsonAdapter<java.lang.String> nameAdapter;

  private final JsonAdapter<java.lang.String> descriptionAdapter;

  public OrderStatusDTOJsonAdapter(Moshi lookup) {
    // key uses nonNull, so an explicit JSON null for "key" throws, and so does writing a status
    // whose getKeyRaw() is null; name and desc accept null either way.
    this.keyRawAdapter = lookup.adapter(java.lang.String.class).nonNull();
    this.nameAdapter = lookup.adapter(java.lang.String.class).nullSafe();
    this.descriptionAdapter = lookup.adapter(java.lang.String.class).nullSafe();
  }

  @Override
  public OrderStatusDTO fromJson(JsonReader reader) throws IOException {
    java.lang.String getKeyRaw = null;
    java.lang.String getName = null;
    java.lang.String getDescription = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // The index follows NAMES, with "key" as 0, "name" as 1 and "desc" as 2; an unknown key
      // gives -1 and is skipped along with its value.
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          getKeyRaw = this.keyRawAdapter.fromJson(reader);
          break;
        }
        case 1: {
          getName = this.nameAdapter.fromJson(reader);
          break;
        }
        case 2: {
          getDescription = this.descriptionAdapter.fromJson(reader);
          break;
        }
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // A missing "key" still reaches the constructor as null, since the nonNull delegate runs only
    // when the key is present.
    return new AutoValue_OrderStatusDTO(getKeyRaw, getName, getDescription);
  }
  @Override
  public void toJson(JsonWriter out, OrderStatusDTO value) throws IOException {
    out.beginObject();
    out.name("key");
    this.keyRawAdapter.toJson(out, value.getKeyRaw());
    java.lang.String getName = value.getName();
    if (getName != null) {
      out.name("name");
      this.nameAdapter.toJson(out, getName);
    }
    java.lang.String getDescription = value.getDescription();
    if (getDescription != null) {
      out.name("desc");
      this.descriptionAdapter.toJson(out, getDescription);
    }
    out.endObject();
  }
  @Override
  public String toString() {
    return "JsonAdapter(" + "OrderStatusDTO" + ")";
  }
}
