/*
 * Reads and writes the envelope of a CustomerDetailsPostResult, which has no payload field. It
 * handles only the page, messages, errors and generic error keys. fromJson decodes those four keys
 * and skips any other key, and toJson writes only the four that are non-null.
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

public final class CustomerDetailsPostResultJsonAdapter extends JsonAdapter<CustomerDetailsPostResult> {
  /**
   * There are four entries, and "result" is not among them. In {"result":{...}}, selectName
   * returns -1 for that key and its value is discarded.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  public CustomerDetailsPostResultJsonAdapter(Moshi moshi) {
    // nullSafe lets a JSON null decode to a Java null without reaching the PageDTO adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
  }

  @Override
  public CustomerDetailsPostResult fromJson(JsonReader jsonReader) throws IOException {
    // Each field stays null if its key is missing.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    // Throws if the next token is not an object start.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(OPTIONS)) {
        case 0:
          page = pageAdapter.fromJson(jsonReader);
          break;

        case 1:
          messagesInternal = messagesInternalAdapter.fromJson(jsonReader);
          break;

        case 2:
          errors = errorsAdapter.fromJson(jsonReader);
          break;

        case 3:
          genericError = genericErrorAdapter.fromJson(jsonReader);
          break;

        // This catches unmatched keys, including "result". The name is skipped first and then the
        // value.
        case -1:
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // Only four values are passed: page, messages, errors, generic error.
    return new AutoValue_CustomerDetailsPostResult(page, messagesInternal, errors, genericError);
  }

  /**
   * object must be non-null. No "result" key is written, matching
   * CustomerDetailsPostResult.getResult, which returns null.
   */
  @Override
  public void toJson(JsonWriter jsonWriter, CustomerDetailsPostResult object) throws IOException {
    jsonWriter.beginObject();
    {
      PageDTO v = object.getPage();
      if (v != null) {
        jsonWriter.name("page_info");
        pageAdapter.toJson(jsonWriter, v);
      }
    }
    {
      ImmutableList<MessageDTO> v = object.getMessagesInternal();
      if (v != null) {
        jsonWriter.name("messages");
        messagesInternalAdapter.toJson(jsonWriter, v);
      }
    }
    {
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> v = object.getErrors();
      if (v != null) {
        jsonWriter.name("errors");
        errorsAdapter.toJson(jsonWriter, v);
      }
    }
    {
      ErrorItemDTO v = object.getGenericError();
      if (v != null) {
        jsonWriter.name("error");
        genericErrorAdapter.toJson(jsonWriter, v);
      }
    }
    // Closes the object even when all four fields were null, so the output is then {}.
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // Gives "JsonAdapter(CustomerDetailsPostResult)".
    return new StringBuilder().append("JsonAdapter(").append("CustomerDetailsPostResult").append(")").toString();
  }
}
