/*
 * Reads and writes DeactivateFundResult as a JSON object with the keys page_info, messages,
 * errors, error and result, where result holds a Boolean. Each key's value goes through a
 * null-safe Moshi adapter fetched once in the constructor. fromJson collects values into locals
 * and builds the result at the end, and toJson writes back only the non-null fields in a fixed
 * order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class DeactivateFundResultJsonAdapter extends JsonAdapter<DeactivateFundResult> {
  /**
   * Positions must match the case labels in fromJson: "error" at index 3 feeds
   * genericErrorAdapter, and "errors" at index 2 feeds the map adapter.
   */
  private static final String[] NAMES = {
      "page_info", "messages", "errors", "error", "result"
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<Boolean> resultAdapter;

  public DeactivateFundResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // With nullSafe, "result":true gives TRUE, and "result":null gives null instead of a failure.
    resultAdapter = moshi.adapter(Boolean.class).nullSafe();
  }

  @Override
  public DeactivateFundResult fromJson(JsonReader reader) throws IOException {
    // The reader must be at an object; any other token makes beginObject throw before any field is
    // read.
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO error = null;
    Boolean result = null;
    // Keys may come in any order, since each pass through the loop dispatches on the name just
    // read.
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

        // An unknown key such as "extra":{"a":[1]} is dropped, with its name and its nested value
        // skipped together, so unknown fields never fail the read.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
        default:
        break;
      }
    }
    reader.endObject();
    // Keys that are absent stay null here, so a body with only "result":false yields null page,
    // messages, errors and error.
    return new AutoValue_DeactivateFundResult(page, messages, errors, error, result );
  }

  @Override
  public void toJson(JsonWriter writer, DeactivateFundResult result) throws IOException {
    writer.beginObject();
    PageDTO pageInfo = result.getPage();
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
    Boolean result$result = result.getResult();
    // A null Boolean leaves the key out entirely, so writing and then reading gives null back
    // rather than false.
    if (result$result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result$result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(39)
        .append("JsonAdapter(")
        .append("DeactivateFundResult")
        .append(")")
        .toString();
  }
}
