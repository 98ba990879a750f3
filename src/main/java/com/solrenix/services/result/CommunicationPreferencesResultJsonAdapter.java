/*
 * Converts the JSON envelope of a communication-preferences response to and from a
 * CommunicationPreferencesResult. The constructor gets one null-safe Moshi adapter for each
 * envelope field. fromJson walks the object's keys, passes each recognised value to its adapter,
 * and builds the result from whatever was found. toJson reads each field from the result in a
 * fixed order and writes only the non-null ones. The switch cases in fromJson depend on each
 * name's position in NAMES.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CommunicationPreferencesDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class CommunicationPreferencesResultJsonAdapter extends JsonAdapter<CommunicationPreferencesResult> {
  /**
   * selectName returns the index of the matching entry, so "page_info" is 0 and "result" is 4. The
   * case labels in fromJson must use these same numbers, so reordering this array changes which
   * adapter reads which key.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };

  /**
   * The names are prepared once and shared by every call to fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<CommunicationPreferencesDTO> resultAdapter;

  public CommunicationPreferencesResultJsonAdapter(Moshi moshi) {
    // nullSafe makes each adapter read a JSON null as a Java null and write a Java null as null. A
    // field sent as null therefore stays null instead of reaching the element adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    // The nested parameterized type asks Moshi for a map keyed by String whose values are lists of
    // ErrorItemDTO, so one key can carry several error items.
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(CommunicationPreferencesDTO.class).nullSafe();
  }

  @Override
  public CommunicationPreferencesResult fromJson(JsonReader jsonReader) throws IOException {
    // Every field starts as null, so a key missing from the input leaves that field null in the
    // built result.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    CommunicationPreferencesDTO result = null;
    // beginObject needs the next token to be an object start. Any other token, such as a JSON null
    // that reaches this method, makes it throw.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // If a key appears twice, it is read again and the later value overwrites the earlier one.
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

        // -1 means the key matched no entry in NAMES. selectName leaves that name unread, so it
        // must be skipped before its value. In {"result":{},"extra":1}, the "extra" pair is
        // discarded and only result is kept.
        case -1:
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // The arguments follow the constructor's order: page, messages, errors, generic error, result.
    return new AutoValue_CommunicationPreferencesResult(page, messagesInternal, errors, genericError, result);
  }

  /**
   * object must not be null, because its getters are called directly. Null fields are left out
   * rather than written as null, so reading {"error":null} and writing the result back gives {}.
   */
  @Override
  public void toJson(JsonWriter jsonWriter, CommunicationPreferencesResult object) throws IOException {
    jsonWriter.beginObject();
    {
      PageDTO v = object.getPage();
      if (v != null) {
        // The literal keys written in this method must stay equal to the entries of NAMES, or
        // fromJson will skip them as unknown when the output is read back.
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
      CommunicationPreferencesDTO v = object.getResult();
      if (v != null) {
        jsonWriter.name("result");
        resultAdapter.toJson(jsonWriter, v);
      }
    }
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // Gives "JsonAdapter(CommunicationPreferencesResult)", the label shown when this adapter is
    // printed.
    return new StringBuilder().append("JsonAdapter(").append("CommunicationPreferencesResult").append(")").toString();
  }
}
