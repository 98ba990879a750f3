/*
 * Serializes OrdersResult as a JSON object and parses it back, using Moshi. Each field gets a
 * null-safe delegate built once from the constructor's Moshi. fromJson fills locals from the keys
 * it recognises and skips the rest, then passes them to the generated value class, and toJson
 * writes only non-null fields. The result key carries a list of orders rather than a single one.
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

public final class OrdersResultJsonAdapter extends JsonAdapter<OrdersResult> {
  /**
   * Each name's index is its case label in fromJson; "page_info" is 0 and "result" is 4.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<ImmutableList<BaseOrderDTO>> resultAdapter;

  public OrdersResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // Types.newParameterizedType builds the ImmutableList<BaseOrderDTO> type at runtime so Moshi
    // can look up a list adapter for it; a class literal alone would lose the element type.
    resultAdapter = moshi.<ImmutableList<BaseOrderDTO>>adapter(Types.newParameterizedType(ImmutableList.class, BaseOrderDTO.class)).nullSafe();
  }

  @Override
  public OrdersResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> _messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    // Every local starts null, so a key missing from the JSON reaches the constructor as null.
    ImmutableList<BaseOrderDTO> result = null;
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

        // A name outside the table gives -1; skipName and skipValue drop it and its value, so an
        // unrecognised key does not stop parsing.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
      }
    }
    reader.endObject();
    // Argument order matches NAMES: page, messages, errors, generic error, result.
    return new AutoValue_OrdersResult(page, _messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, OrdersResult value) throws IOException {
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
    ImmutableList<BaseOrderDTO> v4 = value.getResult();
    // A null list is skipped rather than written, so absent and null results both come back as a
    // missing key.
    if (v4 != null) {
      writer.name("result");
      resultAdapter.toJson(writer, v4);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("OrdersResult").append(")").toString();
  }
}
