/*
 * Converts between a JSON object and an AutoplayResult, handling the five keys page_info,
 * messages, errors, error and result. The constructor asks Moshi once for a null-safe adapter per
 * field, and fromJson and toJson reuse those for the nested values. fromJson walks the object key
 * by key, matching names through OPTIONS and discarding unknown keys. It then passes all five
 * values, null where absent, to AutoValue_AutoplayResult. toJson writes only non-null fields, in
 * NAMES order, so explicit nulls and unknown keys do not survive a round trip.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * ResultJsonAdapter for {@link AutoValue_AutoplayResult}.
 */
public final class AutoplayResultJsonAdapter extends JsonAdapter<AutoplayResult> {
  /**
   * Each adapter is looked up once here and shared by every later fromJson and toJson call.
   */
  private final JsonAdapter<PageDTO> pageAdapter;
  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
  private final JsonAdapter<AutoplayDTO> resultAdapter;

  /**
   * The position of each name is its case number in fromJson, so reordering or inserting here
   * without renumbering the switch sends values to the wrong field.
   */
  private static final String[] NAMES = {"page_info", "messages", "errors", "error", "result"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  /**
   * nullSafe makes a JSON null read as Java null and a Java null write as JSON null, without
   * reaching the inner adapter.
   */
  public AutoplayResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    resultAdapter = moshi.adapter(AutoplayDTO.class).nullSafe();
  }

  /**
   * The reader must sit at an object; any other token, a top-level null included, makes
   * beginObject throw.
   */
  @Override 
  public AutoplayResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    AutoplayDTO result = null;
    // Keys may come in any order; a repeated key overwrites the earlier value and a missing key
    // leaves its local null.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          page = pageAdapter.fromJson(reader);
          break;
        case 1:
          messagesInternal = messagesInternalAdapter.fromJson(reader);
          break;
        case 2:
          errors = errorsAdapter.fromJson(reader);
          break;
        case 3:
          genericError = genericErrorAdapter.fromJson(reader);
          break;
        case 4:
          result = resultAdapter.fromJson(reader);
          break;
        // selectName returns -1 without consuming an unmatched name, so both the name and its
        // whole value, however nested, are skipped to keep the reader aligned on the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Any field may be null here; an input holding only result gives null page, messages, errors
    // and error.
    return new AutoValue_AutoplayResult(page, messagesInternal, errors, genericError, result);
  }

  @Override 
  public void toJson(JsonWriter writer, AutoplayResult value) throws IOException {
    writer.beginObject();
    PageDTO page = value.getPage();
    // A null field is left out entirely rather than written as JSON null; each key below follows
    // the same rule.
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = value.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = value.getGenericError();
    if (genericError != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, genericError);
    }
    AutoplayDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder response = new StringBuilder("JsonAdapter(");
    response.append("AutoplayResult").append(")");
    return response.toString();
  }
}
