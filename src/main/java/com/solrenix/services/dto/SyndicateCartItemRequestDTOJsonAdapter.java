/*
 * Reads and writes a syndicate cart item request as a JSON object with the keys "syndicate",
 * "num_shares" and "recurring_purchase". fromJson feeds values into the builder from
 * SyndicateCartItemRequestDTO.builder() and sets the package-private share count directly, so a
 * missing or null count stays null instead of taking a default. toJson always writes the syndicate
 * key and omits the other two when they are null.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class SyndicateCartItemRequestDTOJsonAdapter extends JsonAdapter<SyndicateCartItemRequestDTO> {
  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("SyndicateCartItemRequestDTO").append(")").toString();
  }

  private static final String[] NAMES = new String[] { "syndicate", "num_shares", "recurring_purchase" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> syndicateAdapter;

  private final JsonAdapter<Integer> numSharesInternalAdapter;

  private final JsonAdapter<RecurringPurchaseOptionsDTO> recurringPurchaseAdapter;

  public SyndicateCartItemRequestDTOJsonAdapter(Moshi moshi) {
    // nonNull makes a JSON null for "syndicate" throw JsonDataException on read, and a null
    // getSyndicate() throw on write; a missing key is not rejected here and simply leaves the
    // setter uncalled.
    syndicateAdapter = moshi.adapter(String.class).nonNull();
    numSharesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    recurringPurchaseAdapter = moshi.adapter(RecurringPurchaseOptionsDTO.class).nullSafe();
  }

  @Override
  public SyndicateCartItemRequestDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    SyndicateCartItemRequestDTO.Builder builder = SyndicateCartItemRequestDTO.builder();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          builder.setSyndicate(syndicateAdapter.fromJson(reader));
          break;
        }
        case 1: {
          // Unlike forSyndicate, which presets one share, parsing applies no default: without
          // "num_shares", getNumShares() later reports 0.
          builder.setNumSharesInternal(numSharesInternalAdapter.fromJson(reader));
          break;
        }
        case 2: {
          builder.setRecurringPurchase(recurringPurchaseAdapter.fromJson(reader));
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
    return builder.build();
  }

  @Override
  public void toJson(JsonWriter writer, SyndicateCartItemRequestDTO dto) throws java.io.IOException {
    writer.beginObject();
    writer.name("syndicate");
    syndicateAdapter.toJson(writer, dto.getSyndicate());
    // The internal getter is read so that an unset count is omitted instead of being written as 0.
    Integer numSharesInternal = dto.getNumSharesInternal();
    if (numSharesInternal != null) {
      writer.name("num_shares");
      numSharesInternalAdapter.toJson(writer, numSharesInternal);
    }
    RecurringPurchaseOptionsDTO recurringPurchase = dto.getRecurringPurchase();
    if (recurringPurchase != null) {
      writer.name("recurring_purchase");
      recurringPurchaseAdapter.toJson(writer, recurringPurchase);
    }
    writer.endObject();
  }
}
