/*
 * Converts between a JSON object and a CardGatewayResult, using page_info, messages, errors, error
 * and result as its known keys. The result value is a nested CardGatewayResult.CardResult, which
 * this adapter does not parse itself but passes to the CardResult adapter that Moshi returns in
 * the constructor. The other four fields likewise use null-safe adapters created once per
 * instance. fromJson collects the five values key by key and ignores unrecognised keys before
 * building AutoValue_CardGatewayResult. toJson writes present fields in NAMES order and omits null
 * ones.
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

/**
 * ResultJsonAdapter for {@link AutoValue_CardGatewayResult}.
 */
public final class CardGatewayResultJsonAdapter extends JsonAdapter<CardGatewayResult> {
  /**
   * All five adapters are fixed at construction and reused for every conversion.
   */
  private final JsonAdapter<PageDTO> pageAdapter;
  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
  private final JsonAdapter<CardGatewayResult.CardResult> resultAdapter;

  /**
   * Array positions are the case labels in fromJson; editing one without the other misroutes
   * values.
   */
  private static final String[] NAMES = {"page_info", "messages", "errors", "error", "result"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public CardGatewayResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // The nested result type's own adapter is obtained here, then wrapped so a JSON null result
    // becomes a null CardResult.
    resultAdapter = moshi.adapter(CardGatewayResult.CardResult.class).nullSafe();
  }

  @Override 
  public CardGatewayResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    CardGatewayResult.CardResult result = null;
    // Keys can be in any order; a duplicate keeps its last value, and a missing key leaves the
    // field null.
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
        // selectName leaves an unmatched name unconsumed, so both the name and its full value are
        // skipped to stay aligned.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Here result holds the raw gateway list with nulls and Unknown entries; filtering happens
    // only in getAvailableGateways.
    return new AutoValue_CardGatewayResult(page, messagesInternal, errors, genericError, result);
  }

  @Override 
  public void toJson(JsonWriter writer, CardGatewayResult value) throws IOException {
    writer.beginObject();
    PageDTO page = value.getPage();
    // Null fields are omitted rather than written as JSON null, and this repeats for every key
    // below.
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
    CardGatewayResult.CardResult result = value.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder response = new StringBuilder("JsonAdapter(");
    response.append("CardGatewayResult").append(")");
    return response.toString();
  }
}
