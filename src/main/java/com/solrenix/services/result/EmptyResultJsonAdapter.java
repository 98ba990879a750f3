/*
 * Converts EmptyResult to and from a JSON object with up to four keys: page_info, messages, errors
 * and error. The constructor asks Moshi for one null-safe adapter per field. fromJson dispatches
 * each key through OPTIONS to the matching adapter and builds AutoValue_EmptyResult. toJson reads
 * each getter and writes only the values that are not null. NAMES, OPTIONS and the case numbers in
 * fromJson share one order, so adding or moving a key means changing all three together.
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

public final class EmptyResultJsonAdapter extends JsonAdapter<EmptyResult> {
  /**
   * Position in this array is the index selectName returns, so "page_info" is 0 and "error" is 3,
   * and the switch in fromJson depends on that order.
   */
  private static final String[] NAMES = {
    "page_info",
    "messages",
    "errors",
    "error"
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  /**
   * Each adapter is wrapped with nullSafe, so a JSON null for any key reads as a Java null without
   * reaching the delegate.
   */
  public EmptyResultJsonAdapter(Moshi moshi) {
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
  }

  @Override
  public EmptyResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;

    // Keys may arrive in any order. A key seen twice keeps its last value, and a key that never
    // appears leaves its local at null.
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

        // selectName returns -1 for a name outside NAMES without consuming it, so the name must be
        // skipped before its value. For {"extra":[1,2],"error":{...}}, extra is skipped whole and
        // only genericError is set.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_EmptyResult(page, messagesInternal, errors, genericError);
  }

  @Override
  public void toJson(JsonWriter writer, EmptyResult result) throws IOException {
    // result must not be null, because its getters are called directly. Null fields are left out
    // rather than written as null, so reading {"errors":null} and writing it back gives {}.
    writer.beginObject();
    PageDTO page = result.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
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
    ErrorItemDTO genericError = result.getGenericError();
    if (genericError != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, genericError);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "EmptyResult" + ")";
  }
}
