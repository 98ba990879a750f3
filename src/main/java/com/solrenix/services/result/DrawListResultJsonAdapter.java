/*
 * Reads and writes DrawListResult as a JSON object whose result key holds a list of DrawDTO. The
 * list is stored and written through getResultUnfiltered, so whatever filtering
 * DrawListResult.getResult applies has no effect on parsing or on output. Each of the five keys
 * goes through a null-safe Moshi adapter fetched once in the constructor.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class DrawListResultJsonAdapter extends JsonAdapter<DrawListResult> {
  private static final String[] NAMES = {
      "page_info", "messages", "errors", "error", "result"
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  /**
   * Bound to the JSON key result, but it feeds the unfiltered list rather than getResult.
   */
  private final JsonAdapter<ImmutableList<DrawDTO>> resultUnfilteredAdapter;

  public DrawListResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // Elements are read as DrawDTO, so a draw with a null date still ends up in the stored list.
    resultUnfilteredAdapter = moshi.<ImmutableList<DrawDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DrawDTO.class)).nullSafe();
  }

  @Override
  public DrawListResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO error = null;
    ImmutableList<DrawDTO> resultUnfiltered = null;
    // A repeated key replaces the value read earlier for it.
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

        // The whole list is kept here; dropping draws with no date happens only later, when
        // getResult is called.
        case 4:
        resultUnfiltered = resultUnfilteredAdapter.fromJson(reader);
        break;

        // selectName leaves an unmatched name unread, so skipName must run before skipValue.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
        default:
        break;
      }
    }
    reader.endObject();
    // The fifth argument is the raw list, matching the abstract getResultUnfiltered.
    return new AutoValue_DrawListResult(page, messages, errors, error, resultUnfiltered );
  }

  @Override
  public void toJson(JsonWriter writer, DrawListResult result) throws IOException {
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
    // getResultUnfiltered is used so that output keeps every draw; for [A, B] with B undated, both
    // are written.
    ImmutableList<DrawDTO> resultUnfiltered = result.getResultUnfiltered();
    if (resultUnfiltered != null) {
      writer.name("result");
      resultUnfilteredAdapter.toJson(writer, resultUnfiltered);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity only presizes the buffer; the returned text is JsonAdapter(DrawListResult).
    return new StringBuilder(33)
        .append("JsonAdapter(")
        .append("DrawListResult")
        .append(")")
        .toString();
  }
}
