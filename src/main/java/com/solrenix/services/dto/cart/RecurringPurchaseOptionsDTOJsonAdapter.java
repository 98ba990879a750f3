/*
 * Moshi adapter for RecurringPurchaseOptionsDTO that passes the type and availability wire strings
 * in and out unchanged and handles the enabled flag as a boolean. fromJson starts from a builder
 * with enabled preset to false, so an object without enabled gives a disabled option. Unknown keys
 * are skipped.
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class RecurringPurchaseOptionsDTOJsonAdapter extends JsonAdapter<RecurringPurchaseOptionsDTO> {
  /**
   * Each name's position is the index the fromJson cases match: 0 is type, 1 is availability and 2
   * is enabled.
   */
  private static final String[] NAMES = {"type", "availability", "enabled"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
      NAMES
  );

  private final JsonAdapter<String> typeInternalAdapter;

  private final JsonAdapter<String> availabilityInternalAdapter;

  private final JsonAdapter<Boolean> enabledAdapter;

  public RecurringPurchaseOptionsDTOJsonAdapter(Moshi adapterRegistry) {
    this.typeInternalAdapter = adapterRegistry.adapter(String.class).nullSafe();
    this.availabilityInternalAdapter = adapterRegistry.adapter(String.class).nullSafe();
    // Primitive boolean adapter wrapped with nonNull, so a JSON null for enabled throws instead of
    // being unboxed.
    this.enabledAdapter = adapterRegistry.adapter(boolean.class).nonNull();
  }

  @Override
  public RecurringPurchaseOptionsDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    RecurringPurchaseOptionsDTO.Builder builder = RecurringPurchaseOptionsDTO.disabledBuilder();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // Uses the raw setter, which leaves the builder's typed field null. build() therefore
          // keeps this string exactly as read, even if it is not a recognised value.
          builder.setTypeInternal(typeInternalAdapter.fromJson(reader));
          continue;
        }
        case 1: {
          builder.setAvailabilityInternal(availabilityInternalAdapter.fromJson(reader));
          continue;
        }
        case 2: {
          builder.setEnabled(enabledAdapter.fromJson(reader));
          continue;
        }
        case -1: {
          reader.skipName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    return builder.build();
  }

  @Override
  public void toJson(JsonWriter writer, RecurringPurchaseOptionsDTO value) throws IOException {
    writer.beginObject();
    // A missing type or availability is left out rather than written as null, while enabled is
    // always written.
    String typeInternal = value.getTypeInternal();
    if (typeInternal != null) {
      writer.name("type");
      typeInternalAdapter.toJson(writer, typeInternal);
    }
    String availabilityInternal = value.getAvailabilityInternal();
    if (availabilityInternal != null) {
      writer.name("availability");
      availabilityInternalAdapter.toJson(writer, availabilityInternal);
    }
    writer.name("enabled");
    enabledAdapter.toJson(writer, value.isEnabled());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder("JsonAdapter(").append("RecurringPurchaseOptionsDTO").append(")").toString();
  }
}
