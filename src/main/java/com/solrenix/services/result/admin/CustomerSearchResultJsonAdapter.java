/*
 * Converts CustomerSearchResult to and from a JSON object whose "result" key holds an array of
 * search entries. The constructor gets nullSafe Moshi adapters for the page, message list, error
 * map, single error and result list. fromJson collects whichever of the five keys are present,
 * skips unknown keys, and passes the collected values to AutoValue_CustomerSearchResult. toJson
 * does the reverse, writing each non-null field under its key in NAMES order.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.CustomerSearchResultDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class CustomerSearchResultJsonAdapter extends JsonAdapter<CustomerSearchResult> {
  /**
   * The array position of each name is the case number that fromJson switches on, for example
   * "result" at index 4 goes to resultAdapter.
   */
  private static final String NAMES[] = new String[] {"page_info", "messages", "errors", "error", "result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<ImmutableList<CustomerSearchResultDTO>> resultAdapter;

  public CustomerSearchResultJsonAdapter(Moshi moshi) {
            this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
            this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
            // The nested parameterized type describes a map from String to a list of ErrorItemDTO,
            // so Moshi builds adapters for both the map values and the list elements.
            this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
            this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
            // A JSON null for "result" becomes a null list, not an empty one, because nullSafe
            // returns null before the list adapter runs.
            this.resultAdapter = moshi.<ImmutableList<CustomerSearchResultDTO>>adapter(Types.newParameterizedType(ImmutableList.class, CustomerSearchResultDTO.class)).nullSafe();
        }

  @Override
  public CustomerSearchResult fromJson(JsonReader reader) throws IOException {
    // These locals hold values until the whole object is read; the result object is built only
    // after endObject, so a read that fails partway throws without producing a result.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    ImmutableList<CustomerSearchResultDTO> result = null;
    reader.beginObject();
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
        // An unknown key such as "debug" with a nested object is passed over whole by skipValue,
        // so new server fields do not break reading.
        case -1:
        // Unknown name, skip it.
        reader.skipName();
        reader.skipValue();
        break;
      }
    }
    reader.endObject();
    return new AutoValue_CustomerSearchResult(page, messagesInternal, errors, genericError, result);
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, CustomerSearchResult value) throws IOException {
    writer.beginObject();
    PageDTO pageInfo = value.getPage();
    // The getters are read in NAMES order, so the output lists keys in that order whatever order
    // the input had.
    if (pageInfo != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, pageInfo);
    }
    ImmutableList<MessageDTO> messages = value.getMessagesInternal();
    if (messages != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messages);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO error = value.getGenericError();
    if (error != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, error);
    }
    ImmutableList<CustomerSearchResultDTO> result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @java.lang.Override
  public java.lang.String toString() {
    return "JsonAdapter(" + "CustomerSearchResult" + ")";
  }
}
