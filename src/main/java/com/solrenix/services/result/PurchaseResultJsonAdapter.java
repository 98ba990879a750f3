/*
 * Converts PurchaseResult to and from a JSON object with up to five keys (page_info, messages,
 * errors, error and result), where result carries a PurchaseDTO. The constructor asks the supplied
 * Moshi for one null-safe delegate per key. fromJson hands each recognised key to its delegate,
 * keeps the values in locals, and builds the AutoValue instance at the end. toJson reads the same
 * getters and writes the non-null ones in a fixed order. After construction the adapter holds only
 * final delegate references.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.PurchaseDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class PurchaseResultJsonAdapter extends JsonAdapter<PurchaseResult> {
  /**
   * selectName returns the index of the matched entry, so this order must line up with the case
   * labels in fromJson. Inserting a name in the middle would shift every later case onto the wrong
   * field.
   */
  private static final String[] NAMES = new String[] { "page_info", "messages", "errors", "error", "result" };
  /**
   * Prepared once so that each selectName call compares incoming keys against these names without
   * building a String per key.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;
  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
  private final JsonAdapter<PurchaseDTO> resultAdapter;

  /**
   * Each delegate is wrapped with nullSafe, so a JSON null for any key decodes to null without
   * reaching the delegate. The nested Types call gives errors its full type, a map from String to
   * a list of ErrorItemDTO.
   */
  public PurchaseResultJsonAdapter(final Moshi moshi) {
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(PurchaseDTO.class).nullSafe();
  }

  @Override
  public PurchaseResult fromJson(final JsonReader jsonReader) throws IOException {
    // The input must be a JSON object; any other token, including a top-level null, makes
    // beginObject throw.
    jsonReader.beginObject();
    // Every field starts as null, so a key absent from the input stays null; for example
    // {"result":{...}} alone yields null page, messages, errors and error.
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    PurchaseDTO result = null;
    while (jsonReader.hasNext()) {
      int position = jsonReader.selectName(OPTIONS);
      // A result of -1 means the key matched nothing in NAMES and has not been consumed. skipName
      // drops the key and skipValue drops its whole value, nested objects included, so the reader
      // lands on the next key.
      if (position == -1) {
        jsonReader.skipName();
        jsonReader.skipValue();
        continue;
      }
      // When a key repeats, the later value wins because each case simply reassigns its local.
      switch (position) {
        case 0:
        {
          page = this.pageAdapter.fromJson(jsonReader);
          break;
        }
        case 1:
        {
          messagesInternal = this.messagesInternalAdapter.fromJson(jsonReader);
          break;
        }
        case 2:
        {
          errors = this.errorsAdapter.fromJson(jsonReader);
          break;
        }
        case 3:
        {
          genericError = this.genericErrorAdapter.fromJson(jsonReader);
          break;
        }
        case 4:
        {
          result = this.resultAdapter.fromJson(jsonReader);
          break;
        }
      }
    }
    jsonReader.endObject();
    // Values are passed in NAMES order: page, messages, errors, generic error, result.
    return new AutoValue_PurchaseResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(final JsonWriter jsonWriter, final PurchaseResult object) throws IOException {
    jsonWriter.beginObject();
    PageDTO pageDTONullCheck = object.getPage();
    // A null property is left out entirely rather than written as a JSON null. An instance holding
    // only a result serialises as {"result":{...}}, and fromJson reads that back to the same
    // nulls.
    if (pageDTONullCheck != null) {
      jsonWriter.name("page_info");
      this.pageAdapter.toJson(jsonWriter, pageDTONullCheck);
    }
    ImmutableList<MessageDTO> messagesInternalNullCheck = object.getMessagesInternal();
    if (messagesInternalNullCheck != null) {
      jsonWriter.name("messages");
      this.messagesInternalAdapter.toJson(jsonWriter, messagesInternalNullCheck);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errorsNullCheck = object.getErrors();
    if (errorsNullCheck != null) {
      jsonWriter.name("errors");
      this.errorsAdapter.toJson(jsonWriter, errorsNullCheck);
    }
    ErrorItemDTO genericErrorNullCheck = object.getGenericError();
    if (genericErrorNullCheck != null) {
      jsonWriter.name("error");
      this.genericErrorAdapter.toJson(jsonWriter, genericErrorNullCheck);
    }
    PurchaseDTO resultNullCheck = object.getResult();
    if (resultNullCheck != null) {
      jsonWriter.name("result");
      this.resultAdapter.toJson(jsonWriter, resultNullCheck);
    }
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // Renders as JsonAdapter(PurchaseResult).
    return new StringBuilder()
      .append("JsonAdapter(")
      .append("PurchaseResult")
      .append(")")
      .toString();
  }
}
