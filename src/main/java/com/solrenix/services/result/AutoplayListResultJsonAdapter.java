/*
 * Converts AutoplayListResult to and from a JSON object with Moshi. The constructor asks the given
 * Moshi instance for one null-safe adapter per field. fromJson matches each incoming key against a
 * fixed name table, passes the value to that field's adapter, and then builds the value object.
 * toJson writes back only the non-null fields under the same keys. Keys outside the table are
 * skipped on read and never reach the result.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class AutoplayListResultJsonAdapter extends JsonAdapter<AutoplayListResult> {
  /**
   * The order of this array fixes the switch indices in fromJson: page_info is 0 and result is 4.
   * Reordering it without changing the cases would send values to the wrong adapters.
   */
  private static final String[] NAMES = new String[] { "page_info", "messages", "errors", "error", "result" };
  private final JsonAdapter<PageDTO>              pageAdapter;
  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO>              genericErrorAdapter;
  private final JsonAdapter<ImmutableList<AutoplayDTO>> resultAdapter;

  /**
   * Built once from NAMES. Static fields initialize top to bottom, so this line has to stay below
   * NAMES or it would read null.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public AutoplayListResultJsonAdapter(Moshi moshi) {
    // nullSafe lets a JSON null read back as Java null, and lets a null be written as JSON null,
    // without reaching the underlying adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();

    // The nested parameterized type describes a map from String to a list of ErrorItemDTO, the
    // same shape as getErrors.
    this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();

    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.<ImmutableList<AutoplayDTO>>adapter(Types.newParameterizedType(ImmutableList.class, AutoplayDTO.class)).nullSafe();
  }

  @Override public AutoplayListResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    ImmutableList<AutoplayDTO> result = null;
    while (reader.hasNext()) {
      // selectName returns the key's position in OPTIONS, or -1 when the key is not in the table.
      int index = reader.selectName(OPTIONS);
      if (index == -1) {
        // Both the unknown name and its value must be consumed before the next hasNext call.
        // Otherwise the reader would be left on the unread value.
        reader.skipName();
        reader.skipValue();
        continue;
      }
      // A repeated key simply overwrites the earlier value, so the last occurrence wins.
      switch (index) {
        case 0: {
          page = this.pageAdapter.fromJson(reader);
          break;
        }
        case 1: {
          messagesInternal = this.messagesInternalAdapter.fromJson(reader);
          break;
        }
        case 2: {
          errors = this.errorsAdapter.fromJson(reader);
          break;
        }
        case 3: {
          genericError = this.genericErrorAdapter.fromJson(reader);
          break;
        }
        case 4: {
          result = this.resultAdapter.fromJson(reader);
          break;
        }
      }
    }
    reader.endObject();
    // Keys missing from the input leave their field null. For example, an empty object {} yields a
    // result with all five fields null.
    return new AutoValue_AutoplayListResult(page, messagesInternal, errors, genericError, result);
  }

  @Override public void toJson(JsonWriter writer, AutoplayListResult object) throws IOException {
    writer.beginObject();
    PageDTO page;
    page = object.getPage();
    // A null field is left out entirely rather than written as null. On reading, that comes back
    // as null through the missing-key path, so the round trip keeps the value.
    if (page != null) {
      writer.name("page_info");
      this.pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal;
    messagesInternal = object.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      this.messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
    errors = object.getErrors();
    if (errors != null) {
      writer.name("errors");
      this.errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError;
    genericError = object.getGenericError();
    if (genericError != null) {
      writer.name("error");
      this.genericErrorAdapter.toJson(writer, genericError);
    }
    ImmutableList<AutoplayDTO> result;
    result = object.getResult();
    if (result != null) {
      writer.name("result");
      this.resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Names the handled type, so the adapter can be told apart when printed.
    return new StringBuilder()
        .append("JsonAdapter(")
        .append("AutoplayListResult")
        .append(")")
        .toString();
  }
}
