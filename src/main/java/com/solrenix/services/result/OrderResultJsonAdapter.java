/*
 * Maps OrderResult to and from a JSON object with Moshi. Five delegate adapters are fetched once
 * in the constructor and reused by every call. fromJson collects page_info, messages, errors,
 * error and result in whatever order they appear and builds the generated value class, and toJson
 * emits those keys in table order, leaving out nulls.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class OrderResultJsonAdapter extends JsonAdapter<OrderResult> {
  /**
   * selectName returns the index of a matching name here, which the switch below uses as its case
   * label; keep the two in step.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<BaseOrderDTO> resultAdapter;

  public OrderResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // Order payloads go through the adapter Moshi supplies for BaseOrderDTO; nullSafe turns a JSON
    // null result into a null field instead of calling that adapter.
    resultAdapter = moshi.adapter(BaseOrderDTO.class).nullSafe();
  }

  @Override
  public OrderResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> _messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    BaseOrderDTO result = null;
    // The loop runs until the object's closing brace; a duplicate key overwrites the earlier
    // value, so two "error" entries leave only the second in genericError.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
        page = pageAdapter.fromJson(reader);
        break;

        case 1:
        _messagesInternal = messagesInternalAdapter.fromJson(reader);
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

        // For {"result":{},"debug":true}, "debug" yields -1, so its name and its value are skipped
        // and parsing goes on with the next key.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
      }
    }
    reader.endObject();
    return new AutoValue_OrderResult(page, _messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, OrderResult value) throws IOException {
    // The object is opened and closed even when every field is null, which gives {}.
    writer.beginObject();
    PageDTO v0 = value.getPage();
    if (v0 != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, v0);
    }
    ImmutableList<MessageDTO> v1 = value.getMessagesInternal();
    if (v1 != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, v1);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> v2 = value.getErrors();
    if (v2 != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, v2);
    }
    ErrorItemDTO v3 = value.getGenericError();
    if (v3 != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, v3);
    }
    // result is written last, after the four shared keys, matching the order of NAMES.
    BaseOrderDTO v4 = value.getResult();
    if (v4 != null) {
      writer.name("result");
      resultAdapter.toJson(writer, v4);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("OrderResult").append(")").toString();
  }
}
