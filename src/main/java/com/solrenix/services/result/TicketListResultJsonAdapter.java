/*
 * Serialises TicketListResult to a JSON object and parses one back, using page_info, messages,
 * errors, error and result, where result holds a list of TicketDTO. One null-safe child adapter
 * per field is built from Moshi in the constructor and reused by both directions. fromJson keeps
 * the last value per key, skips unknown keys and builds AutoValue_TicketListResult. toJson skips
 * null fields and writes the rest in a fixed sequence.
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

public final class TicketListResultJsonAdapter extends JsonAdapter<TicketListResult> {
  /**
   * Indices in this array are the case labels of fromJson, with 0 for page_info and 4 for result;
   * keep the two in step.
   */
  private static final String[] NAMES = new String[] { "page_info", "messages", "errors", "error", "result" };

  /**
   * Created once per class so every adapter instance shares the same prepared key matcher.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<ImmutableList<TicketDTO>> resultAdapter;

  /**
   * The list types are built with Types.newParameterizedType so Moshi resolves element adapters
   * for TicketDTO, MessageDTO and ErrorItemDTO. nullSafe() lets each field accept JSON null.
   */
  public TicketListResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter =
        moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter =
        moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.<ErrorItemDTO>adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter =
        moshi.<ImmutableList<TicketDTO>>adapter(Types.newParameterizedType(ImmutableList.class, TicketDTO.class)).nullSafe();
  }

  @Override
  public TicketListResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    PageDTO page = null;

    ImmutableList<MessageDTO> messagesInternal = null;

    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;

    ErrorItemDTO genericError = null;

    ImmutableList<TicketDTO> result = null;

    // Each iteration handles one key, matched by index in NAMES. A duplicated key overwrites the
    // earlier value, and a key never seen leaves its local null.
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
      // Unrecognised keys, for which selectName gives -1, fall through here, and both name and
      // value are discarded so parsing continues.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // The five values go in positionally: page, messages, errors, generic error, result.
    return new AutoValue_TicketListResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, TicketListResult value) throws IOException {
    // The getters are called on value directly, so a null value is not accepted here.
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
    ImmutableList<TicketDTO> result = value.getResult();
    // A null list is omitted altogether, while an empty list is still written as [].
    if (result != null) {
      writer.name("result");
      this.resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns JsonAdapter(TicketListResult).
    return new StringBuilder().append("JsonAdapter(").append("TicketListResult").append(")").toString();
  }
}
