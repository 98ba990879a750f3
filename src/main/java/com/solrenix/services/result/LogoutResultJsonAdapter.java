/*
 * Reads and writes LogoutResult as a JSON object with Moshi. The constructor asks the given Moshi
 * for one null-safe adapter per field. fromJson routes each key through the matching adapter and
 * hands the collected values to the generated constructor, and toJson writes them back under the
 * same keys. No result key is read or written.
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

public final class LogoutResultJsonAdapter extends JsonAdapter<LogoutResult> {
  /**
   * The position of each name is the case number selectName returns in fromJson, so reordering or
   * adding a name means renumbering the switch.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  public LogoutResultJsonAdapter(Moshi moshi) {
    // nullSafe lets each delegate read JSON null as null and write null as JSON null, so an
    // explicit null for a key simply leaves the field null.
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
  }

  @Override
  public LogoutResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> _messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    // Keys may come in any order; a repeated key keeps its last value and a missing one leaves its
    // field null.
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

        // selectName returns -1 without consuming an unmatched name, so the name is skipped first
        // and then its value, however deeply nested.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
      }
    }
    reader.endObject();
    return new AutoValue_LogoutResult(page, _messagesInternal, errors, genericError);
  }

  @Override
  public void toJson(JsonWriter writer, LogoutResult value) throws IOException {
    // A null field is omitted instead of written as JSON null; reading the output back gives null
    // for it either way.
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
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("LogoutResult").append(")").toString();
  }
}
