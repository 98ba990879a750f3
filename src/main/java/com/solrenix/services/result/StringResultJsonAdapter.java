/*
 * Reads and writes a StringResult as a JSON object with page_info, messages, errors, error and a
 * plain-string result. The constructor obtains one null-safe adapter per field from Moshi.
 * fromJson collects the values keyed by name and constructs AutoValue_StringResult. toJson writes
 * back only the fields that are present, in a fixed order independent of the order they were read.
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

public final class StringResultJsonAdapter extends JsonAdapter<StringResult> {
  /**
   * Array order fixes the switch indices in fromJson, with page_info at 0 through result at 4, so
   * both must change together.
   */
  private static final String[] NAMES = new String[] { "page_info", "messages", "errors", "error", "result" };

  /**
   * Shared, precomputed key set that lets selectName match names without decoding each one for
   * comparison.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<String> resultAdapter;

  /**
   * nullSafe() makes every field tolerate an explicit JSON null, reading it as null and writing
   * null back unchanged.
   */
  public StringResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter =
        moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter =
        moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.<ErrorItemDTO>adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.<String>adapter(String.class).nullSafe();
  }

  @Override
  public StringResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    PageDTO page = null;

    ImmutableList<MessageDTO> messagesInternal = null;

    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;

    ErrorItemDTO genericError = null;

    String result = null;

    // Loops until the object's closing brace. Unlisted keys fall out of the switch to the skip
    // calls, and repeated keys overwrite earlier values.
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
      // Reached only when selectName returns -1, so the unknown name and its value, however deeply
      // nested, are consumed and dropped.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // Fields absent from the JSON are passed as null, in the same order the class declares its
    // accessors.
    return new AutoValue_StringResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, StringResult value) throws IOException {
    // value must be non-null, since its getters are called directly.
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
    String result = value.getResult();
    // A JSON null and a missing key both read back as null, so writing omits the key.
    if (result != null) {
      writer.name("result");
      this.resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Produces JsonAdapter(StringResult).
    return new StringBuilder().append("JsonAdapter(").append("StringResult").append(")").toString();
  }
}
