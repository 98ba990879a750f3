/*
 * Serialises AdminTokenRefreshResult as a JSON object keyed by page_info, messages, errors, error
 * and result, and parses it back. For each key type the constructor obtains a nullSafe adapter
 * from Moshi. fromJson gathers the five values and builds an AutoValue_AdminTokenRefreshResult.
 * toJson reads them back through the getters and writes only non-null ones. Nothing is shared
 * between calls except these fixed delegates.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class AdminTokenRefreshResultJsonAdapter extends JsonAdapter<AdminTokenRefreshResult> {
  /**
   * Each name's index here is the case label fromJson matches on, so this order and the switch
   * must change together.
   */
  private static final String[] NAMES = {"page_info","messages","errors","error","result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> nullablePageDTOAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> nullableImmutableListOfMessageDTOAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter;

  private final JsonAdapter<ErrorItemDTO> nullableErrorItemDTOAdapter;

  private final JsonAdapter<TokenDTO> tokenDTOAdapter;

  public AdminTokenRefreshResultJsonAdapter(Moshi moshi) {
    this.nullablePageDTOAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.nullableImmutableListOfMessageDTOAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.nullableErrorItemDTOAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // Like the other four, this delegate is wrapped with nullSafe, so "result": null yields a null
    // TokenDTO rather than a call into the TokenDTO adapter.
    this.tokenDTOAdapter = moshi.adapter(TokenDTO.class).nullSafe();
  }

  @Override
  public AdminTokenRefreshResult fromJson(JsonReader reader) throws IOException {
    // Keys are accepted in any order. A key that does not appear leaves its field null, and a key
    // given twice keeps the later value.
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    TokenDTO result = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          page = nullablePageDTOAdapter.fromJson(reader);
          break;
        }
        case 1: {
          messagesInternal = nullableImmutableListOfMessageDTOAdapter.fromJson(reader);
          break;
        }
        case 2: {
          errors = nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter.fromJson(reader);
          break;
        }
        case 3: {
          genericError = nullableErrorItemDTOAdapter.fromJson(reader);
          break;
        }
        case 4: {
          result = tokenDTOAdapter.fromJson(reader);
          break;
        }
        // An unmatched name stays unread after selectName, so it is consumed together with its
        // value, whatever its nesting, before the loop continues. For {"result":{…},"meta":[1]},
        // case 4 reads the token, case -1 drops meta, and the four other fields stay null.
        case -1: {
          // Unknown key: skip it and its value.
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // The arguments go by position in the constructor's order: page, messages, errors,
    // genericError, result.
    return new AutoValue_AdminTokenRefreshResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, AdminTokenRefreshResult value) throws IOException {
    // value is dereferenced immediately, so it must be non-null. Output keys follow NAMES order,
    // and any null field is skipped entirely, so a value with only a result writes a single-key
    // object.
    writer.beginObject();
    PageDTO page = value.getPage();
    if (page != null) {
      writer.name("page_info");
      nullablePageDTOAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = value.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      nullableImmutableListOfMessageDTOAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = value.getGenericError();
    if (genericError != null) {
      writer.name("error");
      nullableErrorItemDTOAdapter.toJson(writer, genericError);
    }
    TokenDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      tokenDTOAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "AdminTokenRefreshResult" + ")";
  }
}
