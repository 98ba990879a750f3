/*
 * Reads and writes DepositDTO as a JSON object with id and amount keys. id uses a nonNull adapter
 * and amount a nullSafe one, so the two fields differ on null. amount may be null or absent, while
 * id may be absent on read but must not be null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class DepositDTOJsonAdapter extends JsonAdapter<DepositDTO> {
  private static final String[] NAMES = new String[] {"id", "amount"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> idAdapter;

  private final JsonAdapter<MonetaryAmountDTO> amountAdapter;

  public DepositDTOJsonAdapter(Moshi moshi) {
    // A JSON null for id throws JsonDataException; an id key that never appears skips this adapter
    // and leaves id null.
    this.idAdapter = moshi.adapter(String.class).nonNull();
    this.amountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
  }

  @Override
  public DepositDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    MonetaryAmountDTO amount = null;
    while (reader.hasNext()) {
      int _index_ = reader.selectName(OPTIONS);
      if (_index_ != -1) {
        switch(_index_) {
          case 0:
          id = idAdapter.fromJson(reader);
          break;
          case 1:
          amount = amountAdapter.fromJson(reader);
          break;
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_DepositDTO(id, amount);
  }

  @Override
  public void toJson(JsonWriter writer, DepositDTO value) throws IOException {
    writer.beginObject();
    // id is always written, and if value.id() is null the nonNull adapter throws rather than
    // emitting null.
    writer.name("id");
    idAdapter.toJson(writer, value.id());
    MonetaryAmountDTO amount_ = value.amount();
    if (amount_ != null) {
      writer.name("amount");
      amountAdapter.toJson(writer, amount_);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("DepositDTO").append(")").toString();
  }
}
