/*
 * Converts DirectDepositDetailsDTO to and from a JSON object with Moshi, mapping seven string keys
 * to its properties. The constructor builds one String adapter per key. The adapters for code,
 * crn, account_name, bsb and account_number are strict, while those for name and description
 * accept null. fromJson and toJson share these adapters and the static key table, so both
 * directions apply the same null rules.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class DirectDepositDetailsDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<DirectDepositDetailsDTO> {
  /**
   * Key positions here are the indices selectName returns, so the case labels in fromJson depend
   * on this order: moving a key means renumbering its case.
   */
  private static final String[] NAMES =
      new String[] {
        "code", "name", "crn", "account_name", "description", "bsb", "account_number"
      };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<String> codeAdapter;

  private final com.squareup.moshi.JsonAdapter<String> nameAdapter;

  private final com.squareup.moshi.JsonAdapter<String> crnAdapter;

  private final com.squareup.moshi.JsonAdapter<String> accountNameAdapter;

  private final com.squareup.moshi.JsonAdapter<String> descriptionAdapter;

  private final com.squareup.moshi.JsonAdapter<String> bsbAdapter;

  private final com.squareup.moshi.JsonAdapter<String> accountNumberAdapter;

  public DirectDepositDetailsDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    // nonNull makes a JSON null for this key, or a null getter value on write, throw instead of
    // passing through; the nullSafe adapters for name and description read a JSON null as null.
    this.codeAdapter = moshi.adapter(String.class).nonNull();
    this.nameAdapter = moshi.adapter(String.class).nullSafe();
    this.crnAdapter = moshi.adapter(String.class).nonNull();
    this.accountNameAdapter = moshi.adapter(String.class).nonNull();
    this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
    this.bsbAdapter = moshi.adapter(String.class).nonNull();
    this.accountNumberAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public DirectDepositDetailsDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String code = null;
    String name = null;
    String crn = null;
    String accountName = null;
    String description = null;
    String bsb = null;
    String accountNumber = null;
    // Keys may come in any order; a repeated key overwrites the earlier value, and a key that
    // never appears leaves its local at null.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          code = this.codeAdapter.fromJson(reader);
          break;
        case 1:
          name = this.nameAdapter.fromJson(reader);
          break;
        case 2:
          crn = this.crnAdapter.fromJson(reader);
          break;
        case 3:
          accountName = this.accountNameAdapter.fromJson(reader);
          break;
        case 4:
          description = this.descriptionAdapter.fromJson(reader);
          break;
        case 5:
          bsb = this.bsbAdapter.fromJson(reader);
          break;
        case 6:
          accountNumber = this.accountNumberAdapter.fromJson(reader);
          break;
        // No key matched, and selectName left the name unread, so the name is skipped first and
        // then its value, whatever its shape; unknown keys are thereby ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_DirectDepositDetailsDTO(code, name, crn, accountName, description, bsb, accountNumber);
  }

  @Override
  public void toJson(com.squareup.moshi.JsonWriter writer, DirectDepositDetailsDTO dto) throws IOException {
    writer.beginObject();
    writer.name("code");
    this.codeAdapter.toJson(writer, dto.getCode());
    // name and description are left out of the output when null rather than written as JSON null,
    // while the other five keys are always written.
    String name = dto.getName();
    if (name != null) {
      writer.name("name");
      this.nameAdapter.toJson(writer, name);
    }
    writer.name("crn");
    this.crnAdapter.toJson(writer, dto.getCrn());
    writer.name("account_name");
    this.accountNameAdapter.toJson(writer, dto.getAccountName());
    String description = dto.getDescription();
    if (description != null) {
      writer.name("description");
      this.descriptionAdapter.toJson(writer, description);
    }
    writer.name("bsb");
    this.bsbAdapter.toJson(writer, dto.getBsb());
    writer.name("account_number");
    this.accountNumberAdapter.toJson(writer, dto.getAccountNumber());
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(52);
    builder.append("JsonAdapter").append('(').append("DirectDepositDetailsDTO").
        append(')');
    return builder.toString();
  }
}
