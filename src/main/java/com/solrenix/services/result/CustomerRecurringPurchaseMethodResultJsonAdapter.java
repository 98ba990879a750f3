/*
 * Converts the JSON envelope of a CustomerRecurringPurchaseMethodResult in both directions.
 * Construction gets a null-safe Moshi adapter for each of the five fields, and the instance keeps
 * no other state. fromJson matches keys by their index in NAMES, keeps the last value seen for
 * each key, and passes the values to the result's constructor. toJson reads the getters in the
 * same order and writes a key only for a non-null value. The indices in NAMES, the switch labels
 * and the literal keys in toJson have to stay in step.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CustomerRecurringPurchaseMethodDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class CustomerRecurringPurchaseMethodResultJsonAdapter extends JsonAdapter<CustomerRecurringPurchaseMethodResult> {
  /**
   * The index of each name is its case label in fromJson: 0 is "page_info", 1 "messages", 2
   * "errors", 3 "error", 4 "result".
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };

  /**
   * Built once from NAMES and reused by every fromJson call.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<CustomerRecurringPurchaseMethodDTO> resultAdapter;

  public CustomerRecurringPurchaseMethodResultJsonAdapter(Moshi moshi) {
    // With nullSafe, a JSON null decodes to null and a null value encodes as JSON null, without
    // reaching the inner adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    // The nested parameterized type gives String keys whose values are lists of ErrorItemDTO. This
    // lets a single key hold, for example, two separate error items.
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(CustomerRecurringPurchaseMethodDTO.class).nullSafe();
  }

  @Override
  public CustomerRecurringPurchaseMethodResult fromJson(JsonReader jsonReader) throws IOException {
    // Starting every field at null means any key the input leaves out becomes null in the result.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    CustomerRecurringPurchaseMethodDTO result = null;
    // A non-object token, including JSON null, makes beginObject throw.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // A key that appears twice is decoded twice, and the second value wins.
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

        // The key is unknown. Its name is skipped explicitly because selectName left it unread,
        // and then its value is skipped. Given {"page_info":{},"x":true}, only page is set.
        case -1:
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }
    // Consumes the closing brace so the reader sits after this object.
    jsonReader.endObject();
    // The five values are passed positionally: page, messages, errors, generic error, result.
    return new AutoValue_CustomerRecurringPurchaseMethodResult(page, messagesInternal, errors, genericError, result);
  }

  /**
   * Calls getters on object directly, so it must not be null. A null field is left out, so
   * decoding {"messages":null} and encoding again gives {}.
   */
  @Override
  public void toJson(JsonWriter jsonWriter, CustomerRecurringPurchaseMethodResult object) throws IOException {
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
    {
      // The payload goes last, after the four envelope fields, and only when present.
      CustomerRecurringPurchaseMethodDTO v = object.getResult();
      if (v != null) {
        jsonWriter.name("result");
        resultAdapter.toJson(jsonWriter, v);
      }
    }
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // Gives "JsonAdapter(CustomerRecurringPurchaseMethodResult)".
    return new StringBuilder().append("JsonAdapter(").append("CustomerRecurringPurchaseMethodResult").append(")").toString();
  }
}
