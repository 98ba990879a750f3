/*
 * Maps a TicketResult to and from a JSON object holding page_info, messages, errors, error and a
 * single TicketDTO under result. Moshi supplies a null-safe adapter for each field when the
 * constructor runs. fromJson fills five locals from whichever keys appear and passes them to
 * AutoValue_TicketResult. toJson writes only non-null fields, always in the order page_info,
 * messages, errors, error, result.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TicketDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class TicketResultJsonAdapter extends JsonAdapter<TicketResult> {
  /**
   * The order here defines the case indices in fromJson, from 0 for page_info to 4 for result.
   */
  private static final String[] NAMES = new String[] { "page_info", "messages", "errors", "error", "result" };

  /**
   * Prepared once and shared, so key matching in fromJson avoids building a String for each key.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<TicketDTO> resultAdapter;

  /**
   * nullSafe() on every adapter means a JSON null for any field becomes a Java null rather than an
   * error from the delegate.
   */
  public TicketResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter =
        moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter =
        moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.<ErrorItemDTO>adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.<TicketDTO>adapter(TicketDTO.class).nullSafe();
  }

  @Override
  public TicketResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    PageDTO page = null;

    ImmutableList<MessageDTO> messagesInternal = null;

    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;

    ErrorItemDTO genericError = null;

    TicketDTO result = null;

    // Keys can come in any order. Later duplicates replace earlier values, and missing keys leave
    // their locals null.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {

        case 0:
        page = pageAdapter.fromJson(reader);
        continue;

        case 1:
        messagesInternal = messagesInternalAdapter.fromJson(reader);
        continue;

        case 2:
        errors = errorsAdapter.fromJson(reader);
        continue;

        case 3:
        genericError = genericErrorAdapter.fromJson(reader);
        continue;

        case 4:
        result = resultAdapter.fromJson(reader);
        continue;
      }
      // Only reached when the key matched no name, so the key and its full value are skipped and
      // the loop moves on.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // Values are passed in the declared accessor order, with null for every field the JSON lacked.
    return new AutoValue_TicketResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, TicketResult value) throws IOException {
    // Every field is read through value's getters, so value itself must not be null.
    writer.beginObject();
    PageDTO page = value.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = value.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      this.messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      this.errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = value.getGenericError();
    if (genericError != null) {
      writer.name("error");
      this.genericErrorAdapter.toJson(writer, genericError);
    }
    TicketDTO result = value.getResult();
    // Null fields produce no key at all instead of a JSON null.
    if (result != null) {
      writer.name("result");
      this.resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Gives JsonAdapter(TicketResult).
    return new StringBuilder().append("JsonAdapter(").append("TicketResult").append(")").toString();
  }
}
