/*
 * Converts a transaction-list response envelope between JSON and TransactionListResult. The
 * constructor resolves one nullSafe adapter per field from the given Moshi. fromJson walks the
 * object once, sends each key by its position in NAMES to the matching adapter, and builds
 * AutoValue_TransactionListResult from the collected values. toJson writes the same five keys back
 * in a fixed order and leaves out any that are null. The result key holds a list of
 * TransactionDTO, not a single one.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransactionDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

/**
 * JsonAdapter for {@link TransactionListResult}.
 */
public final class TransactionListResultJsonAdapter extends JsonAdapter<TransactionListResult> {

  /**
   * Each key's position is its case number in fromJson: 0 is page_info and 4 is result, so
   * reordering or inserting a name shifts every case.
   */
  private static final String[] NAMES =
      new String[] {"page_info", "messages", "errors", "error", "result"};

  /**
   * Built once from NAMES so that selectName can match incoming keys against all five names in one
   * call.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<ImmutableList<TransactionDTO>> resultAdapter;

  public TransactionListResultJsonAdapter(Moshi moshi) {
    // nullSafe makes a JSON null read back as a Java null, and a Java null write as a JSON null,
    // without the delegate adapter seeing it.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(
        Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types
        .newParameterizedType(
            ImmutableMap.class,
            String.class,
            Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class)
        )
    ).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.<ImmutableList<TransactionDTO>>adapter(
        Types.newParameterizedType(ImmutableList.class, TransactionDTO.class)).nullSafe();
  }

  @Override
  public TransactionListResult fromJson(JsonReader reader) throws IOException {
    // Every field starts null, so a key missing from the input stays null in the result, and a key
    // that appears twice keeps its last value.
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    ImmutableList<TransactionDTO> result = null;
    reader.beginObject();

    while (reader.hasNext()) {
      // selectName returns -1 for a name outside OPTIONS without consuming it, so the default
      // branch must skip the name before it skips the value; for {"extra":1,"result":[]}, "extra"
      // lands in default and "result" in case 4.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          page = pageAdapter.fromJson(reader);
          break;
        case 1:
          messages = messagesInternalAdapter.fromJson(reader);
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
    // The values are passed by position, in the same order as NAMES.
    return new AutoValue_TransactionListResult(
        page,
        messages,
        errors,
        genericError,
        result
    );
  }

  @Override
  public void toJson(JsonWriter writer, TransactionListResult model) throws IOException {
    // Key order is fixed here, whatever order the input used, and null fields are omitted rather
    // than written as null, so {"page_info":null} read and written back becomes {}.
    writer.beginObject();

    PageDTO page = model.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
    }

    ImmutableList<MessageDTO> messagesInternal = model.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      messagesInternalAdapter.toJson(writer, messagesInternal);
    }

    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = model.getErrors();
    if (errors != null) {
      writer.name("errors");
      errorsAdapter.toJson(writer, errors);
    }

    ErrorItemDTO genericError = model.getGenericError();
    if (genericError != null) {
      writer.name("error");
      genericErrorAdapter.toJson(writer, genericError);
    }

    ImmutableList<TransactionDTO> result = model.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }

    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "TransactionListResult" + ")";
  }
}
