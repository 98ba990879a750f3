/*
 * Reads and writes BankAccountDTO as a JSON object, using one String adapter per key. fromJson
 * matches each key against OPTIONS, fills the matching local and builds the value once the object
 * ends. toJson writes swift and bsb only when set, but always writes the account number and name.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class BankAccountDTOJsonAdapter extends JsonAdapter<BankAccountDTO> {
  /**
   * Positions in this array are the indices selectName returns, so index 0 is swift and 3 is
   * account_name; reordering it means the switch cases must follow.
   */
  private static final String[] NAMES = new String[] {"swift", "bsb", "account_number", "account_name"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> swiftAdapter;

  private final JsonAdapter<String> bsbAdapter;

  private final JsonAdapter<String> accountNumberAdapter;

  private final JsonAdapter<String> accountNameAdapter;

  public BankAccountDTOJsonAdapter(Moshi moshi) {
    this.swiftAdapter = moshi.adapter(String.class).nullSafe();
    this.bsbAdapter = moshi.adapter(String.class).nullSafe();
    // nonNull makes these two adapters throw JsonDataException when the JSON holds null or when
    // the value to write is null.
    this.accountNumberAdapter = moshi.adapter(String.class).nonNull();
    this.accountNameAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public BankAccountDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String swift = null;
    String bsb = null;
    String accountNumber = null;
    String accountName = null;
    while (reader.hasNext()) {
      int _index_ = reader.selectName(OPTIONS);
      if (_index_ != -1) {
        switch(_index_) {
          case 0:
          swift = swiftAdapter.fromJson(reader);
          break;
          case 1:
          bsb = bsbAdapter.fromJson(reader);
          break;
          case 2:
          accountNumber = accountNumberAdapter.fromJson(reader);
          break;
          case 3:
          accountName = accountNameAdapter.fromJson(reader);
          break;
        }
      } else {
        // selectName leaves an unmatched key unread, so both the name and its value are skipped to
        // move past it.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // A key absent from the input leaves its local null, so even the account number and name can
    // come out null here.
    return new AutoValue_BankAccountDTO(swift, bsb, accountNumber, accountName);
  }

  @Override
  public void toJson(JsonWriter writer, BankAccountDTO value) throws IOException {
    writer.beginObject();
    String swift_ = value.getSwift();
    if (swift_ != null) {
      writer.name("swift");
      swiftAdapter.toJson(writer, swift_);
    }
    String bsb_ = value.getBsb();
    if (bsb_ != null) {
      writer.name("bsb");
      bsbAdapter.toJson(writer, bsb_);
    }
    writer.name("account_number");
    accountNumberAdapter.toJson(writer, value.getAccountNumber());
    writer.name("account_name");
    accountNameAdapter.toJson(writer, value.getAccountName());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("BankAccountDTO").append(")").toString();
  }
}
