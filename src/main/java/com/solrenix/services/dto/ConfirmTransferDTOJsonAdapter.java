/*
 * Reads and writes ConfirmTransferDTO as a JSON object with optional status and amount keys. The
 * amount is handled by the MonetaryAmountDTO adapter that the shared Moshi instance provides.
 * Unknown keys are skipped, absent keys stay null, and null fields are left out when writing.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ConfirmTransferDTOJsonAdapter extends JsonAdapter<ConfirmTransferDTO> {
  private static final String[] NAMES = new String[] {"status", "amount"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> statusAdapter;

  private final JsonAdapter<MonetaryAmountDTO> amountAdapter;

  public ConfirmTransferDTOJsonAdapter(Moshi moshi) {
    this.statusAdapter = moshi.adapter(String.class).nullSafe();
    // nullSafe lets amount be JSON null without calling the nested adapter.
    this.amountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
  }

  @Override
  public ConfirmTransferDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String status = null;
    MonetaryAmountDTO amount = null;
    while (reader.hasNext()) {
      int _index_ = reader.selectName(OPTIONS);
      if (_index_ != -1) {
        switch(_index_) {
          case 0:
          status = statusAdapter.fromJson(reader);
          break;
          case 1:
          amount = amountAdapter.fromJson(reader);
          break;
        }
      } else {
        // selectName does not consume an unmatched name, so the name and then its value, even a
        // nested object, are skipped.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_ConfirmTransferDTO(status, amount);
  }

  @Override
  public void toJson(JsonWriter writer, ConfirmTransferDTO value) throws IOException {
    writer.beginObject();
    String status_ = value.getStatus();
    if (status_ != null) {
      writer.name("status");
      statusAdapter.toJson(writer, status_);
    }
    MonetaryAmountDTO amount_ = value.getAmount();
    // An absent amount writes no key at all, so {"status":"x"} round-trips without gaining an
    // amount entry.
    if (amount_ != null) {
      writer.name("amount");
      amountAdapter.toJson(writer, amount_);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("ConfirmTransferDTO").append(")").toString();
  }
}
