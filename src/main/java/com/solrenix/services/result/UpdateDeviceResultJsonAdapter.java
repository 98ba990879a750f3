/*
 * Converts a device-update response envelope between JSON and UpdateDeviceResult. It knows only
 * four keys: page_info, messages, errors and error. A result key in the input therefore goes to
 * the default branch and is discarded. fromJson collects the four values through nullSafe adapters
 * resolved once in the constructor and builds AutoValue_UpdateDeviceResult from them. toJson
 * writes back only the non-null ones, so output never contains result.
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
 * JsonAdapter for {@link UpdateDeviceResult}.
 */
public final class UpdateDeviceResultJsonAdapter extends JsonAdapter<UpdateDeviceResult> {

  /**
   * Only four names here, so the case labels run from 0 to 3, and any other key, result included,
   * is skipped.
   */
  private static final String[] NAMES =
      new String[] {"page_info", "messages", "errors", "error"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  public UpdateDeviceResultJsonAdapter(Moshi moshi) {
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
    // nullSafe lets "error":null decode to a null field and lets a null field encode as JSON null.
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
  }

  @Override
  public UpdateDeviceResult fromJson(JsonReader reader) throws IOException {
    // There is no result local, because the built object has only four values.
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    reader.beginObject();

    while (reader.hasNext()) {
      // For {"result":{"id":1},"messages":[]}, result gives -1 and its value is skipped whole, and
      // messages gives 1.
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
        default:
          // The unmatched name is still pending after selectName, so it must be skipped before its
          // value.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // The four values are passed in NAMES order.
    return new AutoValue_UpdateDeviceResult(page, messages, errors, genericError);
  }

  @Override
  public void toJson(JsonWriter writer, UpdateDeviceResult model) throws IOException {
    // Keys go out in a fixed order, and null fields are left out rather than written as null.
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

    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "UpdateDeviceResult" + ")";
  }
}
