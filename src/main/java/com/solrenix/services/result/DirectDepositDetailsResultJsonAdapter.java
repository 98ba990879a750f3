/*
 * Maps JSON objects to DirectDepositDetailsResult and back through five keys, where result is
 * parsed as a DirectDepositDetailsDTO. The constructor fetches a null-safe Moshi adapter for each
 * key's type. fromJson matches key names against a precomputed Options table, and toJson writes
 * the non-null fields in the same order as the names.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.DirectDepositDetailsDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class DirectDepositDetailsResultJsonAdapter extends JsonAdapter<DirectDepositDetailsResult> {
  /**
   * The case numbers in fromJson index this array, so inserting a name shifts every later case.
   */
  private static final String[] NAMES = {
      "page_info", "messages", "errors", "error", "result"
  };

  /**
   * Options is built once per class and shared by all instances, since the names never change.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<DirectDepositDetailsDTO> resultAdapter;

  public DirectDepositDetailsResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    // Types.newParameterizedType keeps the element type, so the list adapter reads each element as
    // a MessageDTO.
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    // The errors value is read as a map from string keys to lists, for example
    // {"field":[{...},{...}]}.
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    resultAdapter = moshi.adapter(DirectDepositDetailsDTO.class).nullSafe();
  }

  @Override
  public DirectDepositDetailsResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO error = null;
    DirectDepositDetailsDTO result = null;
    // The loop ends when the reader reports no more names in the current object, and endObject
    // then consumes the closing brace.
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

        // Unmatched names are skipped with their values, so extra keys the server adds do not
        // break parsing.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
        default:
        break;
      }
    }
    reader.endObject();
    // The result is built once all keys are read, in NAMES order.
    return new AutoValue_DirectDepositDetailsResult(page, messages, errors, error, result );
  }

  @Override
  public void toJson(JsonWriter writer, DirectDepositDetailsResult result) throws IOException {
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
    DirectDepositDetailsDTO result$result = result.getResult();
    // Null members are omitted, not written as JSON null, so the output holds only the keys that
    // have values.
    if (result$result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result$result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity only sizes the buffer; the text is always
    // JsonAdapter(DirectDepositDetailsResult).
    return new StringBuilder(46)
        .append("JsonAdapter(")
        .append("DirectDepositDetailsResult")
        .append(")")
        .toString();
  }
}
