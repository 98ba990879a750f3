/*
 * Reads and writes the JSON envelope of a ConfigurationResult. The constructor gets a null-safe
 * adapter for each of the five envelope fields. fromJson matches each key against NAMES, decodes
 * the value into a local variable, and then builds the result. toJson writes the same keys in the
 * same order and leaves out any field whose getter returns null. NAMES, the case labels and the
 * literal keys in toJson must agree for a round trip to keep every field.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ConfigurationDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class ConfigurationResultJsonAdapter extends JsonAdapter<ConfigurationResult> {
  /**
   * Each position is the number selectName returns for that key, from 0 for "page_info" to 4 for
   * "result". These must match the case labels below.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<ConfigurationDTO> resultAdapter;

  public ConfigurationResultJsonAdapter(Moshi moshi) {
    // Wrapping each adapter with nullSafe lets a JSON null become a Java null without calling the
    // underlying adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    // Builds the generic type String to list of ErrorItemDTO so Moshi can decode the nested lists
    // inside the errors map.
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(ConfigurationDTO.class).nullSafe();
  }

  @Override
  public ConfigurationResult fromJson(JsonReader jsonReader) throws IOException {
    // The locals start at null, so a field missing from the input stays null in the result.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    ConfigurationDTO result = null;
    // Throws if the value is not a JSON object, so a top-level array or null fails here.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // A repeated key overwrites the value taken from its earlier occurrence.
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

        // No entry in NAMES matched. The unread name is skipped first and then its value, whatever
        // its nesting. For example, {"error":{},"debug":[1,2]} keeps error and drops the debug
        // array.
        case -1:
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // The values are passed as page, messages, errors, generic error, result.
    return new AutoValue_ConfigurationResult(page, messagesInternal, errors, genericError, result);
  }

  /**
   * Needs a non-null object, since each getter is called without a check. A field decoded from
   * JSON null is omitted on output, so {"page_info":null} comes back as {}.
   */
  @Override
  public void toJson(JsonWriter jsonWriter, ConfigurationResult object) throws IOException {
    jsonWriter.beginObject();
    {
      PageDTO v = object.getPage();
      if (v != null) {
        // This literal and the others below must match the NAMES entries, or fromJson will not
        // read them back.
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
      ConfigurationDTO v = object.getResult();
      if (v != null) {
        jsonWriter.name("result");
        resultAdapter.toJson(jsonWriter, v);
      }
    }
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // Gives "JsonAdapter(ConfigurationResult)" when the adapter is printed.
    return new StringBuilder().append("JsonAdapter(").append("ConfigurationResult").append(")").toString();
  }
}
