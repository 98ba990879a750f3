/*
 * Converts DrawResult to and from a JSON object with the keys page_info, messages, errors, error
 * and result, where result is a single DrawDTO. Null-safe Moshi adapters fetched in the
 * constructor handle each value. fromJson fills locals by key index and builds the result at the
 * end, and toJson writes the non-null fields in a fixed order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class DrawResultJsonAdapter extends JsonAdapter<DrawResult> {
  private static final String[] NAMES = {
      "page_info", "messages", "errors", "error", "result"
  };

  /**
   * The names are encoded once per class, so each selectName call compares bytes and allocates no
   * strings.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<DrawDTO> resultAdapter;

  public DrawResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // Through nullSafe, "result":null and a missing result key both give a null draw.
    resultAdapter = moshi.adapter(DrawDTO.class).nullSafe();
  }

  @Override
  public DrawResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO error = null;
    DrawDTO result = null;
    while (reader.hasNext()) {
      // Each index matches NAMES, so for example 3 reads the single error object into error.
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
        error = genericErrorAdapter.fromJson(reader);
        break;

        case 4:
        result = resultAdapter.fromJson(reader);
        break;

        // For a key like "meta":[1,2], the name and the whole array are skipped, leaving the
        // reader on the next name.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
        default:
        break;
      }
    }
    reader.endObject();
    // Absent keys leave nulls, and the arguments follow NAMES order.
    return new AutoValue_DrawResult(page, messages, errors, error, result );
  }

  @Override
  public void toJson(JsonWriter writer, DrawResult result) throws IOException {
    writer.beginObject();
    PageDTO pageInfo = result.getPage();
    if (pageInfo != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, pageInfo);
    }
    ImmutableList<MessageDTO> messagesInternal = result.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = result.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO error = result.getGenericError();
    if (error != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, error);
    }
    DrawDTO result$result = result.getResult();
    // Omitting null fields keeps written keys limited to values that are present.
    if (result$result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result$result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(30)
        .append("JsonAdapter(")
        .append("DrawResult")
        .append(")")
        .toString();
  }
}
