/*
 * Maps AdminCustomerResult to and from a JSON object whose recognised keys are page_info,
 * messages, errors, error and result. The constructor resolves a nullSafe delegate adapter from
 * Moshi for each key's type. Reading dispatches each key by its index in NAMES, fills five locals
 * and builds an AutoValue_AdminCustomerResult. Writing emits each non-null getter value through
 * the matching delegate. The only state is the delegates set at construction.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.AdminCustomerDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class AdminCustomerResultJsonAdapter extends JsonAdapter<AdminCustomerResult> {
  /**
   * fromJson switches on the index selectName returns into this array, so the case numbers depend
   * on this exact order.
   */
  private static final String[] NAMES = {"page_info","messages","errors","error","result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> nullablePageDTOAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> nullableImmutableListOfMessageDTOAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter;

  private final JsonAdapter<ErrorItemDTO> nullableErrorItemDTOAdapter;

  private final JsonAdapter<AdminCustomerDTO> nullableAdminCustomerDTOAdapter;

  /**
   * nullSafe wrapping means a literal JSON null under any key reads back as a Java null instead of
   * being passed to the DTO adapter.
   */
  public AdminCustomerResultJsonAdapter(Moshi moshi) {
    this.nullablePageDTOAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.nullableImmutableListOfMessageDTOAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.nullableErrorItemDTOAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.nullableAdminCustomerDTOAdapter = moshi.adapter(AdminCustomerDTO.class).nullSafe();
  }

  @Override
  public AdminCustomerResult fromJson(JsonReader reader) throws IOException {
    // Every field starts as null. A field whose key never appears stays null, and a repeated key
    // keeps only its last value.
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    AdminCustomerDTO result = null;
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
          result = nullableAdminCustomerDTOAdapter.fromJson(reader);
          break;
        }
        // selectName returns -1 without consuming the name, so both skips are needed to move past
        // an unrecognised key and its entire value. For {"errors":{},"extra":"x","result":{…}},
        // errors and result are read, extra is dropped, and the other fields stay null.
        case -1: {
          // Unknown key: skip it and its value.
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // These five arguments bind by position, so they must stay in the constructor's order.
    return new AutoValue_AdminCustomerResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, AdminCustomerResult value) throws IOException {
    // A null value fails on the first getter call. Fields that are null are omitted rather than
    // written as null, which fromJson treats the same as a null value.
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
    AdminCustomerDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      nullableAdminCustomerDTOAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // The returned label names the target type, so it can be told apart from other adapters in
    // messages.
    return "JsonAdapter(" + "AdminCustomerResult" + ")";
  }
}
