/*
 * Serialises the envelope of a CustomerDetailsGetResult, whose payload is a CustomerDetailsDTO
 * under "result". The constructor gets one null-safe adapter for each envelope field. fromJson
 * scans the object key by key, stores each recognised value in a local variable, and passes all
 * five locals to the result's constructor. toJson walks the getters in NAMES order and writes a
 * key only when its value is non-null. The position of each entry in NAMES is the number its case
 * in fromJson handles.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CustomerDetailsDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class CustomerDetailsGetResultJsonAdapter extends JsonAdapter<CustomerDetailsGetResult> {
  /**
   * selectName returns a key's index in this array, so "errors" is 2 and "error" is 3. The two
   * names differ, and each feeds a different field.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<CustomerDetailsDTO> resultAdapter;

  public CustomerDetailsGetResultJsonAdapter(Moshi moshi) {
    // nullSafe lets a JSON null for any field decode to null instead of being handed to the
    // element adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    // The errors value is a map from a String key to a list of ErrorItemDTO. The nested
    // parameterized type tells Moshi to use a list adapter for each value.
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(CustomerDetailsDTO.class).nullSafe();
  }

  @Override
  public CustomerDetailsGetResult fromJson(JsonReader jsonReader) throws IOException {
    // Absent keys leave their field at null, so every field of the result may be null.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    CustomerDetailsDTO result = null;
    // beginObject throws unless the next token starts an object.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // Keys may appear in any order. A duplicate key replaces the value read earlier.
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

        case 4:
          result = resultAdapter.fromJson(jsonReader);
          break;

        // The key is unknown, so both the name and its whole value are consumed. In
        // {"messages":[],"trace":{"a":1}}, the "trace" object is dropped entirely.
        case -1:
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }
    // After the last pair, this consumes the closing brace so the caller's reader moves past this
    // object.
    jsonReader.endObject();
    // The arguments go in the order page, messages, errors, generic error, result.
    return new AutoValue_CustomerDetailsGetResult(page, messagesInternal, errors, genericError, result);
  }

  /**
   * object must be non-null. Null fields produce no key at all, so an input of {"result":null} is
   * written back as {}.
   */
  @Override
  public void toJson(JsonWriter jsonWriter, CustomerDetailsGetResult object) throws IOException {
    jsonWriter.beginObject();
    {
      PageDTO v = object.getPage();
      if (v != null) {
        // The written keys must stay identical to the NAMES entries for fromJson to recognise
        // them.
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
    {
      CustomerDetailsDTO v = object.getResult();
      if (v != null) {
        jsonWriter.name("result");
        resultAdapter.toJson(jsonWriter, v);
      }
    }
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // Gives "JsonAdapter(CustomerDetailsGetResult)".
    return new StringBuilder().append("JsonAdapter(").append("CustomerDetailsGetResult").append(")").toString();
  }
}
