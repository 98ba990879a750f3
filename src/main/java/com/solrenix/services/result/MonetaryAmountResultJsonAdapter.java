/*
 * Converts MonetaryAmountResult to and from a JSON object using Moshi. The constructor fetches a
 * null-safe delegate adapter for each of the five fields. fromJson reads keys in any order into
 * locals and builds the generated value class from them, while toJson writes non-null fields under
 * the same five keys in a fixed order. The key table and switch cases are tied by index.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class MonetaryAmountResultJsonAdapter extends JsonAdapter<MonetaryAmountResult> {
  /**
   * Index order is the contract with the switch in fromJson: "result" sits at index 4 and is
   * handled by case 4.
   */
  private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<MonetaryAmountDTO> resultAdapter;

  public MonetaryAmountResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    // The payload adapter is requested from the same Moshi, so how MonetaryAmountDTO itself is
    // encoded depends on what that instance has registered.
    resultAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
  }

  @Override
  public MonetaryAmountResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> _messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    MonetaryAmountDTO result = null;
    // For {"page_info":null,"extra":[1,2],"result":{}}, case 0 stores null in page, case -1 skips
    // "extra" with its array, and case 4 decodes result; messages, errors and error stay null.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
        page = pageAdapter.fromJson(reader);
        break;

        case 1:
        _messagesInternal = messagesInternalAdapter.fromJson(reader);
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

        // An unmatched name is not consumed by selectName, so both skipName and skipValue are
        // needed before the next hasNext check.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
      }
    }
    reader.endObject();
    // Values are passed in the same order as NAMES; absent keys arrive here as null.
    return new AutoValue_MonetaryAmountResult(page, _messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, MonetaryAmountResult value) throws IOException {
    writer.beginObject();
    PageDTO v0 = value.getPage();
    // Each field is written only when non-null, so absent or null fields produce no key at all.
    if (v0 != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, v0);
    }
    ImmutableList<MessageDTO> v1 = value.getMessagesInternal();
    if (v1 != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, v1);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> v2 = value.getErrors();
    if (v2 != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, v2);
    }
    ErrorItemDTO v3 = value.getGenericError();
    if (v3 != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, v3);
    }
    MonetaryAmountDTO v4 = value.getResult();
    if (v4 != null) {
      writer.name("result");
      resultAdapter.toJson(writer, v4);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("MonetaryAmountResult").append(")").toString();
  }
}
