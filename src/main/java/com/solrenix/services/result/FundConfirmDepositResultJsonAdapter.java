/*
 * Converts between the JSON response envelope and FundConfirmDepositResult, whose payload is a
 * ConfirmTransferDTO. The constructor resolves one Moshi adapter per field. fromJson matches each
 * key against NAMES, hands its value to the matching adapter and builds the result from what it
 * saw. toJson goes the other way, writing only the non-null fields. All fields are final and set
 * only in the constructor.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ConfirmTransferDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class FundConfirmDepositResultJsonAdapter extends JsonAdapter<FundConfirmDepositResult> {

  /**
   * Each key's position is the index selectName returns, so this order must match the case labels
   * in fromJson: "page_info" is 0 and "result" is 4.
   */
  private static final String[] NAMES = new String[] {"page_info", "messages", "errors", "error", "result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<ConfirmTransferDTO> resultAdapter;

  public FundConfirmDepositResultJsonAdapter(Moshi moshi) {
    // nullSafe wrapping means a JSON null for a key reads back as null and a null value writes as
    // JSON null, without reaching the wrapped adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter =
        moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class,
        Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(ConfirmTransferDTO.class).nullSafe();
  }

  @Override
  public FundConfirmDepositResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    ConfirmTransferDTO result = null;
    // Keys may arrive in any order. Every field starts as null, so a missing key leaves it null,
    // and a repeated key keeps its last value.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          page = this.pageAdapter.fromJson(reader);
          break;
        case 1:
          messagesInternal = this.messagesInternalAdapter.fromJson(reader);
          break;
        case 2:
          errors = this.errorsAdapter.fromJson(reader);
          break;
        case 3:
          genericError = this.genericErrorAdapter.fromJson(reader);
          break;
        case 4:
          result = this.resultAdapter.fromJson(reader);
          break;
        // selectName returns -1 for a key outside NAMES and leaves that name unconsumed, so both
        // the name and its whole value are skipped to keep the reader in step.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Example: {"result":{...},"extra":1} yields a value whose result comes from the "result"
    // object, with the other four fields null and "extra" dropped.
    return new AutoValue_FundConfirmDepositResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, FundConfirmDepositResult resource) throws IOException {
    writer.beginObject();
    PageDTO page = resource.getPage();
    // A null field is left out rather than written as null, so output keys follow NAMES order
    // whatever order they were read in.
    if (page != null) {
      writer.name("page_info");
      this.pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = resource.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      this.messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = resource.getErrors();
    if (errors != null) {
      writer.name("errors");
      this.errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = resource.getGenericError();
    if (genericError != null) {
      writer.name("error");
      this.genericErrorAdapter.toJson(writer, genericError);
    }
    ConfirmTransferDTO result = resource.getResult();
    if (result != null) {
      writer.name("result");
      this.resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "FundConfirmDepositResult" + ")";
  }
}
