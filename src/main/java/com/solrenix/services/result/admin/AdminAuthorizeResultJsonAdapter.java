package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.AdminAuthorizationDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

/**
 * Converts AdminAuthorizeResult to and from a JSON object with the keys page_info, messages,
 * errors, error and result. Moshi supplies one nullSafe delegate per key type when the adapter is
 * built. fromJson collects the values into five locals and hands them to
 * AutoValue_AdminAuthorizeResult. toJson walks the same five getters and writes only the fields
 * that are set. The delegates are the only shared state, and they never change after construction.
 */
public final class AdminAuthorizeResultJsonAdapter extends JsonAdapter<AdminAuthorizeResult> {
  /**
   * The position of each name is its case number in fromJson: 0 is page_info and 4 is result.
   * Changing the order here without changing the switch misroutes values.
   */
  private static final String[] NAMES = {"page_info","messages","errors","error","result"};

  /**
   * Pre-encodes the five names once, so each selectName call can match an incoming key against
   * them directly.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> nullablePageDTOAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> nullableImmutableListOfMessageDTOAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter;

  private final JsonAdapter<ErrorItemDTO> nullableErrorItemDTOAdapter;

  private final JsonAdapter<AdminAuthorizationDTO> nullableAdminAuthorizationDTOAdapter;

  /**
   * Every delegate is made nullSafe, so a key whose value is JSON null reads as null without the
   * underlying adapter seeing it.
   */
  public AdminAuthorizeResultJsonAdapter(Moshi moshi) {
    this.nullablePageDTOAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.nullableImmutableListOfMessageDTOAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.nullableErrorItemDTOAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.nullableAdminAuthorizationDTOAdapter = moshi.adapter(AdminAuthorizationDTO.class).nullSafe();
  }

  @Override
  public AdminAuthorizeResult fromJson(JsonReader reader) throws IOException {
    // Keys may come in any order. Any key that is absent keeps its null default, and a duplicate
    // key is overwritten by its last occurrence.
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    AdminAuthorizationDTO result = null;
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
          result = nullableAdminAuthorizationDTOAdapter.fromJson(reader);
          break;
        }
        // Unknown keys are tolerated: because selectName leaves an unmatched name unread, skipName
        // and then skipValue must both run, or the next hasNext call would see the stray name. For
        // {"page_info":null,"foo":{"a":1}}, page stays null and the foo object is discarded.
        case -1: {
          // Unknown key: skip it and its value.
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // The argument order must match the constructor signature exactly: page, messages, errors,
    // genericError, result.
    return new AutoValue_AdminAuthorizeResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, AdminAuthorizeResult value) throws IOException {
    // value must not be null, since each getter is called on it directly. Keys are written in
    // NAMES order, and null fields are left out instead of written as JSON null, so reading the
    // output back reproduces the same nulls.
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
    AdminAuthorizationDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      nullableAdminAuthorizationDTOAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "AdminAuthorizeResult" + ")";
  }
}
