/*
 * Reads and writes PayPalHereInitTokenResult as JSON through Moshi. The constructor gets a
 * nullSafe delegate adapter for each of the five fields. fromJson walks the object's keys, keeps
 * the values that match the NAMES table and drops the rest, then builds an
 * AutoValue_PayPalHereInitTokenResult. toJson goes through the same fields and leaves out any that
 * are null.
 */
package com.solrenix.services.result.admin.paypalhere;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.paypalhere.PayPalHereInitTokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class PayPalHereInitTokenResultJsonAdapter extends JsonAdapter<PayPalHereInitTokenResult> {
  /**
   * The index of each entry must match its case label in fromJson, from 0 for page_info to 4 for
   * result.
   */
  private static final String[] NAMES = new String[]{"page_info", "messages", "errors", "error", "result"};

  /**
   * Built once and shared by all instances, so key lookup does not rebuild the name set on each
   * read.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<PayPalHereInitTokenDTO> resultAdapter;

  /**
   * Wrapping each delegate in nullSafe lets a JSON null decode to null. The nested parameterized
   * type gives the map values as lists of ErrorItemDTO.
   */
  public PayPalHereInitTokenResultJsonAdapter(Moshi moshi) {
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(PayPalHereInitTokenDTO.class).nullSafe();
  }

  @Override
  public PayPalHereInitTokenResult fromJson(JsonReader reader) throws IOException {
    // The reader has to be at an object start. Any field whose key never appears stays null.
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    PayPalHereInitTokenDTO result = null;
    while (reader.hasNext()) {
      // An unrecognised key gives -1, and then both its name and its value must be skipped before
      // the loop moves to the next key.
      int _name = reader.selectName(OPTIONS);
      if (_name == -1) {
        reader.skipName();
        reader.skipValue();
        continue;
      }
      switch (_name) {
        case 0:
        // A repeated key replaces whatever value was read for it before.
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

        default:
        break;
      }
    }
    reader.endObject();
    // The value is built with whatever was found, and absent keys are passed in as null.
    return new AutoValue_PayPalHereInitTokenResult(
        page,
        messagesInternal,
        errors,
        genericError,
        result);
  }

  @Override
  public void toJson(JsonWriter writer, PayPalHereInitTokenResult value) throws IOException {
    // A field is written only when it is non-null, in NAMES order, so reading the output back
    // gives the same nulls.
    writer.beginObject();
    PageDTO page = value.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = value.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = value.getGenericError();
    if (genericError != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, genericError);
    }
    PayPalHereInitTokenDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns "JsonAdapter(PayPalHereInitTokenResult)" so this adapter can be identified in logs.
    return new StringBuilder("JsonAdapter(").append("PayPalHereInitTokenResult").append(")").toString();
  }
}
