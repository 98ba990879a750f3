/*
 * Translates between a JSON object and a BraintreeClientTokenResult, with page_info, messages,
 * errors, error and result as the known keys. The constructor resolves a null-safe Moshi adapter
 * for each field, and the reading and writing methods hand nested values to these. fromJson
 * consumes the object one key at a time, uses OPTIONS to pick the target field, and throws away
 * any key it does not recognise. The five collected values, null for absent keys, go to
 * AutoValue_BraintreeClientTokenResult. toJson writes the present fields in the same fixed order
 * as NAMES and leaves null ones out.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ClientTokenDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * ResultJsonAdapter for {@link AutoValue_BraintreeClientTokenResult}.
 */
public final class BraintreeClientTokenResultJsonAdapter extends JsonAdapter<BraintreeClientTokenResult> {
  /**
   * Resolved from Moshi once in the constructor and reused across calls.
   */
  private final JsonAdapter<PageDTO> pageAdapter;
  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
  private final JsonAdapter<ClientTokenDTO> resultAdapter;

  /**
   * Each string's position is the matching case number below; keep both in step when editing.
   */
  private static final String[] NAMES = {"page_info", "messages", "errors", "error", "result"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  /**
   * nullSafe handles null at this layer: JSON null reads back as null and a null value writes as
   * JSON null.
   */
  public BraintreeClientTokenResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    resultAdapter = moshi.adapter(ClientTokenDTO.class).nullSafe();
  }

  /**
   * Input must start with an object; beginObject throws on anything else, including a top-level
   * null.
   */
  @Override 
  public BraintreeClientTokenResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    ClientTokenDTO result = null;
    // Order of keys in the input does not matter; the last occurrence of a duplicate key wins and
    // absent keys stay null.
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
        // For a name not in NAMES selectName returns -1 and leaves the name unread, so it and its
        // value are both skipped before the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // A response with only error set, for example, yields null page, messages, errors and result.
    return new AutoValue_BraintreeClientTokenResult(page, messagesInternal, errors, genericError, result);
  }

  @Override 
  public void toJson(JsonWriter writer, BraintreeClientTokenResult value) throws IOException {
    writer.beginObject();
    PageDTO page = value.getPage();
    // A null field is skipped entirely, so no JSON null is written; each later field is handled
    // the same way.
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
    ClientTokenDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder response = new StringBuilder("JsonAdapter(");
    response.append("BraintreeClientTokenResult").append(")");
    return response.toString();
  }
}
