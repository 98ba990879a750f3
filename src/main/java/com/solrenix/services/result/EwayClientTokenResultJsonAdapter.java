/*
 * Reads and writes EwayClientTokenResult as a JSON object holding the four shared response keys
 * plus result, which carries an EwayClientTokenDTO. Five null-safe delegate adapters are fetched
 * from Moshi once, in the constructor, and reused on every call. fromJson fills five locals from
 * whichever keys appear and passes them, in the order page, messages, errors, error, result, to
 * the AutoValue_EwayClientTokenResult constructor. toJson writes the same keys in the same order
 * and leaves out any that are null.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.funds.EwayClientTokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class EwayClientTokenResultJsonAdapter extends JsonAdapter<EwayClientTokenResult> {
  /**
   * Index 4, "result", is the only key beyond those EmptyResultJsonAdapter handles, and it must
   * stay aligned with case 4 below.
   */
  private static final String[] NAMES = {
    "page_info",
    "messages",
    "errors",
    "error",
    "result"
  };

  /**
   * Options prepares the names once, so selectName can match each incoming key against them
   * without building a String per lookup.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<EwayClientTokenDTO> resultAdapter;

  public EwayClientTokenResultJsonAdapter(Moshi moshi) {
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(EwayClientTokenDTO.class).nullSafe();
  }

  @Override
  public EwayClientTokenResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    // Stays null when the payload has no result key or its value is null, so getResult on the
    // built object can return null.
    EwayClientTokenDTO result = null;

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

        // Unknown keys, such as a top-level "status", are dropped: skipName consumes the unmatched
        // name, then skipValue skips its value however deeply nested it is.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_EwayClientTokenResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, EwayClientTokenResult result) throws IOException {
    // A null result parameter throws NullPointerException at the first getter call.
    writer.beginObject();
    PageDTO page = result.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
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
    ErrorItemDTO genericError = result.getGenericError();
    if (genericError != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, genericError);
    }
    // Named result1 because the parameter already uses the name result.
    EwayClientTokenDTO result1 = result.getResult();
    if (result1 != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result1);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "EwayClientTokenResult" + ")";
  }
}
