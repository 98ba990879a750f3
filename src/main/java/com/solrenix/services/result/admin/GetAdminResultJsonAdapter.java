/*
 * Converts GetAdminResult to and from JSON using one nullSafe Moshi adapter per field, all fetched
 * in the constructor. fromJson matches each incoming key against the five names in NAMES, decodes
 * the value with the matching adapter, and after endObject builds an AutoValue_GetAdminResult from
 * the collected values. toJson writes the non-null fields under the same key names, in NAMES
 * order.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.AdminUserDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class GetAdminResultJsonAdapter extends JsonAdapter<GetAdminResult> {
  /**
   * The index of each name must match its case in fromJson: 0 page_info, 1 messages, 2 errors, 3
   * error, 4 result.
   */
  private static final String NAMES[] = new String[] {"page_info", "messages", "errors", "error", "result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<AdminUserDTO> resultAdapter;

  public GetAdminResultJsonAdapter(Moshi moshi) {
            // Each adapter comes from the Moshi instance passed in, so whatever adapters that
            // instance holds for these DTO types decide the nested JSON format.
            this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
            this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
            this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
            this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
            this.resultAdapter = moshi.adapter(AdminUserDTO.class).nullSafe();
        }

  @Override
  public GetAdminResult fromJson(JsonReader reader) throws IOException {
    // A key absent from the input leaves its local null, which the constructor stores as given.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    AdminUserDTO result = null;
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
        // Without skipName the unmatched name would remain next in the stream and the following
        // read would be out of step.
        case -1:
        // Unknown name, skip it.
        reader.skipName();
        reader.skipValue();
        break;
      }
    }
    reader.endObject();
    // The returned object compares equal to any other GetAdminResult holding the same five values.
    return new AutoValue_GetAdminResult(page, messagesInternal, errors, genericError, result);
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, GetAdminResult value) throws IOException {
    writer.beginObject();
    PageDTO pageInfo = value.getPage();
    // A field that is null produces no key at all, so an empty result writes only {}.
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
    AdminUserDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @java.lang.Override
  public java.lang.String toString() {
    return "JsonAdapter(" + "GetAdminResult" + ")";
  }
}
