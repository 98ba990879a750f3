/*
 * Converts CreateCustomerResult to and from a JSON object with up to five known keys. The
 * constructor asks Moshi for one adapter per field and wraps each one with nullSafe, so a JSON
 * null maps to a Java null. fromJson reads the object in a single pass, sends each key to its
 * field adapter by its index in NAMES and builds an AutoValue_CreateCustomerResult. toJson writes
 * the fields back in a fixed order and skips any that are null.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.CreateCustomerDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class CreateCustomerResultJsonAdapter extends JsonAdapter<CreateCustomerResult> {
  /**
   * The order here sets the indexes that selectName returns (0 page_info, 1 messages, 2 errors, 3
   * error, 4 result), and the switch in fromJson depends on it; reordering one without the other
   * sends values into the wrong fields.
   */
  private static final String NAMES[] = new String[] {"page_info", "messages", "errors", "error", "result"};

  /**
   * Built once for the class, so selectName can match incoming keys against a prepared set instead
   * of comparing strings on every read.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<CreateCustomerDTO> resultAdapter;

  public CreateCustomerResultJsonAdapter(Moshi moshi) {
            this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
            // The parameterized type keeps the element type, MessageDTO, so Moshi resolves an
            // adapter for the list contents; the raw ImmutableList class would lose it.
            this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
            this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
            this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
            this.resultAdapter = moshi.adapter(CreateCustomerDTO.class).nullSafe();
        }

  @Override
  public CreateCustomerResult fromJson(JsonReader reader) throws IOException {
    // A key missing from the JSON leaves its field null; if a key appears twice, the later value
    // overwrites the earlier one.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    CreateCustomerDTO result = null;
    reader.beginObject();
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
        case 4:
        result = resultAdapter.fromJson(reader);
        break;
        // selectName returns -1 and leaves the unmatched name unread, so skipName and then
        // skipValue are both needed to step past the pair and reach the next key.
        case -1:
        // Unknown name, skip it.
        reader.skipName();
        reader.skipValue();
        break;
      }
    }
    reader.endObject();
    return new AutoValue_CreateCustomerResult(page, messagesInternal, errors, genericError, result);
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, CreateCustomerResult value) throws IOException {
    writer.beginObject();
    PageDTO pageInfo = value.getPage();
    // Null fields are left out entirely rather than written as JSON null, so reading the output
    // back gives null for them again.
    if (pageInfo != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, pageInfo);
    }
    ImmutableList<MessageDTO> messages = value.getMessagesInternal();
    if (messages != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messages);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO error = value.getGenericError();
    if (error != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, error);
    }
    CreateCustomerDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @java.lang.Override
  public java.lang.String toString() {
    return "JsonAdapter(" + "CreateCustomerResult" + ")";
  }
}
