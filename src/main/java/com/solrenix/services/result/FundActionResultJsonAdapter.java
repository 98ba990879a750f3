/*
 * Serialises FundActionResult, whose result key holds a TransferDTO, alongside page_info,
 * messages, errors and error. Its five delegate adapters come from Moshi in the constructor, each
 * wrapped with nullSafe. fromJson reads the keys into locals and passes them to the
 * AutoValue_FundActionResult constructor. toJson reads the values back through the getters and
 * writes the non-null ones. The transfer travels under the key result via getResult; getTransfer
 * plays no part here.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransferDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class FundActionResultJsonAdapter extends JsonAdapter<FundActionResult> {
  /**
   * Keys are matched exactly as spelled, so a payload using "pageInfo" or "transfer" falls to the
   * default branch and is discarded.
   */
  private static final String[] NAMES = {
    "page_info",
    "messages",
    "errors",
    "error",
    "result"
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<TransferDTO> resultAdapter;

  public FundActionResultJsonAdapter(Moshi moshi) {
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // nullSafe lets a payload with "result": null decode to a null TransferDTO without calling the
    // TransferDTO adapter.
    this.resultAdapter = moshi.adapter(TransferDTO.class).nullSafe();
  }

  @Override
  public FundActionResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    TransferDTO result = null;

    while (reader.hasNext()) {
      // Each branch reads exactly one value, which the loop relies on: afterwards hasNext sees
      // either the next key or the closing brace.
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

        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Argument order must match the constructor's parameter order: page, messages, errors, generic
    // error, then the transfer.
    return new AutoValue_FundActionResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, FundActionResult result) throws IOException {
    // A null result throws NullPointerException at getPage, while an instance with every field
    // null writes {}.
    writer.beginObject();
    PageDTO page = result.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = result.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = result.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = result.getGenericError();
    if (genericError != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, genericError);
    }
    // The transfer appears in the output only when getResult returns non-null, and "result": null
    // is never written.
    TransferDTO result1 = result.getResult();
    if (result1 != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result1);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "FundActionResult" + ")";
  }
}
