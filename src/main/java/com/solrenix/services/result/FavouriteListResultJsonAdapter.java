/*
 * Maps FavouriteListResult to and from JSON, where result is an array of favourites with
 * page_info, messages, errors and error beside it. The constructor builds one null-safe adapter
 * per key from Moshi, including a parameterized ImmutableList<FavouriteDTO> adapter for result.
 * fromJson walks the object's keys through OPTIONS, delegates each value and then constructs
 * AutoValue_FavouriteListResult. toJson emits the five keys in the fixed order page_info,
 * messages, errors, error, result and skips the null ones.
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

public final class FavouriteListResultJsonAdapter extends JsonAdapter<FavouriteListResult> {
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

  private final JsonAdapter<ImmutableList<FavouriteDTO>> resultAdapter;

  public FavouriteListResultJsonAdapter(Moshi moshi) {
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    // The nested parameterized type describes an object whose values are arrays of ErrorItemDTO.
    // For example, {"email":[{...},{...}]} becomes a map with one key mapped to a two-item list.
    this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // Types.newParameterizedType keeps the element type FavouriteDTO, so Moshi chooses an adapter
    // for the list together with its elements rather than for a bare ImmutableList.
    this.resultAdapter = moshi.<ImmutableList<FavouriteDTO>>adapter(Types.newParameterizedType(ImmutableList.class, FavouriteDTO.class)).nullSafe();
  }

  @Override
  public FavouriteListResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    // A missing result key and a JSON null both leave this null, so a null here does not show
    // which of the two the payload had.
    ImmutableList<FavouriteDTO> result = null;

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

        // Any key not in NAMES makes selectName return -1. Both the name and its value are skipped
        // so that the loop stays aligned on the next key.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_FavouriteListResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, FavouriteListResult result) throws IOException {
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
    // result1 avoids clashing with the parameter named result. An unset list means no result key
    // is written at all.
    ImmutableList<FavouriteDTO> result1 = result.getResult();
    if (result1 != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result1);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "FavouriteListResult" + ")";
  }
}
