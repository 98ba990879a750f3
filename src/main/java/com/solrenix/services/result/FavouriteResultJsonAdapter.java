/*
 * Translates FavouriteResult to and from a JSON object that carries one FavouriteDTO under result,
 * next to page_info, messages, errors and error. Delegate adapters for all five keys are resolved
 * from the Moshi instance when the adapter is built and are wrapped with nullSafe. fromJson
 * accepts the keys in any order and ignores unknown ones before creating
 * AutoValue_FavouriteResult. toJson writes only the fields that are not null, always in NAMES
 * order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class FavouriteResultJsonAdapter extends JsonAdapter<FavouriteResult> {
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

  private final JsonAdapter<FavouriteDTO> resultAdapter;

  public FavouriteResultJsonAdapter(Moshi moshi) {
    // Lookups run once here, so fromJson and toJson only delegate. A type Moshi cannot build an
    // adapter for makes this constructor throw, not a later read.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(FavouriteDTO.class).nullSafe();
  }

  @Override
  public FavouriteResult fromJson(JsonReader reader) throws IOException {
    // beginObject requires the next token to open an object; a JSON array or a bare null here
    // makes Moshi throw instead of returning null.
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    FavouriteDTO result = null;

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

        // "result" sits at index 4 in NAMES, so selectName returns 4 for it. For
        // {"result":{...},"page_info":null}, result is set first and page then stays null.
        case 4:
          result = resultAdapter.fromJson(reader);
          break;

        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    // endObject consumes the closing brace and leaves the reader just past this object, ready for
    // whatever enclosing reader called this adapter.
    reader.endObject();
    return new AutoValue_FavouriteResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, FavouriteResult result) throws IOException {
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
    // Written last, after error, so the output key order stays fixed whatever order the keys
    // arrived in.
    FavouriteDTO result1 = result.getResult();
    if (result1 != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result1);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "FavouriteResult" + ")";
  }
}
