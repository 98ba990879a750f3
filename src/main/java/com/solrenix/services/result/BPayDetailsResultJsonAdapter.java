/*
 * Maps a JSON object onto a BPayDetailsResult and back, covering page_info, messages, errors,
 * error and result. Moshi supplies one null-safe adapter per field in the constructor, and both
 * directions delegate nested values to them. fromJson reads keys in whatever order they arrive,
 * routes each through OPTIONS to a local variable, and skips names it does not know. It then
 * builds AutoValue_BPayDetailsResult from the five locals, leaving null any that were missing.
 * toJson emits the fields in NAMES order and omits null ones, so a round trip drops explicit nulls
 * and unknown keys.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.funds.BPayDetailsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * ResultJsonAdapter for {@link AutoValue_BPayDetailsResult}.
 */
public final class BPayDetailsResultJsonAdapter extends JsonAdapter<BPayDetailsResult> {
  /**
   * These five adapters are created once per instance and reused for every conversion.
   */
  private final JsonAdapter<PageDTO> pageAdapter;
  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
  private final JsonAdapter<BPayDetailsDTO> resultAdapter;

  /**
   * Index in this array equals the case label in fromJson, so any change here needs the same
   * change in the switch.
   */
  private static final String[] NAMES = {"page_info", "messages", "errors", "error", "result"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  /**
   * Wrapping with nullSafe lets a JSON null become Java null on read, and a Java null become JSON
   * null on write.
   */
  public BPayDetailsResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    resultAdapter = moshi.adapter(BPayDetailsDTO.class).nullSafe();
  }

  /**
   * beginObject throws unless the next token is an object, so a bare JSON null cannot be read by
   * this adapter.
   */
  @Override 
  public BPayDetailsResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    BPayDetailsDTO result = null;
    // A key appearing twice keeps its last value; a key that never appears leaves its variable
    // null.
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
        // An unmatched name is not consumed by selectName, so skipName and then skipValue remove
        // it together with its value, nested or not.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // For example, an object with only page_info yields a result whose messages, errors, error and
    // result are all null.
    return new AutoValue_BPayDetailsResult(page, messagesInternal, errors, genericError, result);
  }

  @Override 
  public void toJson(JsonWriter writer, BPayDetailsResult value) throws IOException {
    writer.beginObject();
    PageDTO page = value.getPage();
    // Null fields produce no key at all instead of a JSON null; the checks below do the same for
    // every field.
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
    BPayDetailsDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder response = new StringBuilder("JsonAdapter(");
    response.append("BPayDetailsResult").append(")");
    return response.toString();
  }
}
