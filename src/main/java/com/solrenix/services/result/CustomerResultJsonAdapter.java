/*
 * Converts JSON objects to CustomerResult values and back using five keys: page_info, messages,
 * errors, error and result. The constructor fetches one null-safe Moshi adapter per key, and
 * fromJson and toJson hand each value to those adapters, so this class only handles the object
 * braces and picking the key. The order of NAMES, the case labels in fromJson and the argument
 * order of the built result must stay aligned.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class CustomerResultJsonAdapter extends JsonAdapter<CustomerResult> {
  /**
   * The index of each entry is what selectName returns for that key, so case 0 is page_info and
   * case 4 is result.
   */
  private static final String[] NAMES = {
      "page_info", "messages", "errors", "error", "result"
  };

  /**
   * Options encodes the names once, so selectName can match keys in the stream without building a
   * String for each key.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<CustomerDTO> resultAdapter;

  public CustomerResultJsonAdapter(Moshi moshi) {
    // nullSafe makes each adapter read a JSON null as null, and write a null value as null without
    // calling the delegate.
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    resultAdapter = moshi.adapter(CustomerDTO.class).nullSafe();
  }

  @Override
  public CustomerResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO error = null;
    CustomerDTO result = null;
    // If a key appears twice, its last value wins; a key that never appears leaves its local null.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
        page = pageAdapter.fromJson(reader);
        break;

        case 1:
        messages = messagesInternalAdapter.fromJson(reader);
        break;

        case 2:
        errors = errorsAdapter.fromJson(reader);
        break;

        case 3:
        error = genericErrorAdapter.fromJson(reader);
        break;

        case 4:
        result = resultAdapter.fromJson(reader);
        break;

        // On -1 selectName has not consumed the name, so both the name and its whole value must be
        // skipped before the loop reads on.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
        default:
        break;
      }
    }
    reader.endObject();
    // Arguments follow NAMES order: page, messages, errors, error, result.
    return new AutoValue_CustomerResult(page, messages, errors, error, result );
  }

  @Override
  public void toJson(JsonWriter writer, CustomerResult result) throws IOException {
    writer.beginObject();
    PageDTO pageInfo = result.getPage();
    // Null fields are left out rather than written as null, so a value holding only an error
    // writes {"error":{...}}.
    if (pageInfo != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, pageInfo);
    }
    ImmutableList<MessageDTO> messagesInternal = result.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = result.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO error = result.getGenericError();
    if (error != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, error);
    }
    CustomerDTO result$result = result.getResult();
    if (result$result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result$result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(36)
        .append("JsonAdapter(")
        .append("CustomerResult")
        .append(")")
        .toString();
  }
}
