/*
 * Converts a customer-verification response envelope between JSON and VerifyCustomerResult. Its
 * result key holds a list with no fixed element type, read through Moshi's Object adapter.
 * fromJson dispatches each key by its index in OPTIONS to one of five nullSafe adapters built in
 * the constructor. toJson writes the non-null fields back in NAMES order. Unknown keys are
 * skipped, and missing ones stay null.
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

/**
 * JsonAdapter for {@link VerifyCustomerResult}.
 */
public final class VerifyCustomerResultJsonAdapter extends JsonAdapter<VerifyCustomerResult> {

  /**
   * The index of each name is its case label in fromJson; result is 4.
   */
  private static final String[] NAMES =
      new String[] {"page_info", "messages", "errors", "error", "result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  /**
   * The element type is Object, so each element keeps whatever shape the JSON gave it.
   */
  private final JsonAdapter<ImmutableList<Object>> resultAdapter;

  public VerifyCustomerResultJsonAdapter(Moshi moshi) {
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(
        Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types
        .newParameterizedType(
            ImmutableMap.class,
            String.class,
            Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class)
        )
    ).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // Moshi's Object adapter decodes objects to maps, arrays to lists, numbers to Double, and
    // strings, booleans and null as they are, so [1,"a",{"k":true}] becomes a list of 1.0, "a" and
    // a one-entry map.
    this.resultAdapter = moshi.<ImmutableList<Object>>adapter(
        Types.newParameterizedType(ImmutableList.class, Object.class)).nullSafe();
  }

  @Override
  public VerifyCustomerResult fromJson(JsonReader reader) throws IOException {
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    // Starts null so that an input with no result key yields a null list, not an empty one.
    ImmutableList<Object> result = null;
    reader.beginObject();

    while (reader.hasNext()) {
      // An unknown name returns -1 without being consumed, hence the two skips in the default
      // branch.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          page = pageAdapter.fromJson(reader);
          break;
        case 1:
          messages = messagesInternalAdapter.fromJson(reader);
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
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // The arguments are positional, in NAMES order.
    return new AutoValue_VerifyCustomerResult(page, messages, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, VerifyCustomerResult model) throws IOException {
    // Output order is fixed, and a null field produces no key.
    writer.beginObject();

    PageDTO page = model.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
    }

    ImmutableList<MessageDTO> messagesInternal = model.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messagesInternal);
    }

    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = model.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }

    ErrorItemDTO genericError = model.getGenericError();
    if (genericError != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, genericError);
    }

    // Writing goes through the same Object adapter, which picks the encoding from each element's
    // runtime type, so decoded maps and Doubles write back as JSON objects and numbers.
    ImmutableList<Object> result = model.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }

    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "VerifyCustomerResult" + ")";
  }
}
