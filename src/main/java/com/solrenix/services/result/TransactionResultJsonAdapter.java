/*
 * Converts a single-transaction response envelope between JSON and TransactionResult. The
 * constructor resolves one nullSafe adapter for each of the five envelope fields from the supplied
 * Moshi. fromJson reads the keys in any order and sends each one by its index in OPTIONS to the
 * matching adapter. toJson writes the non-null fields back under the same names. It matches
 * TransactionListResultJsonAdapter except that result holds one TransactionDTO object instead of a
 * list.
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
 * JsonAdapter for {@link TransactionResult}.
 */
public final class TransactionResultJsonAdapter extends JsonAdapter<TransactionResult> {

  /**
   * The array index of each name is the case label used in fromJson, so this order and the switch
   * must change together.
   */
  private static final String[] NAMES =
      new String[] {"page_info", "messages", "errors", "error", "result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  /**
   * Decodes result as one TransactionDTO object, not as an array.
   */
  private final JsonAdapter<TransactionDTO> resultAdapter;

  public TransactionResultJsonAdapter(Moshi moshi) {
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
    // Like the other field adapters, it is wrapped in nullSafe so that "result":null yields a null
    // result instead of reaching the TransactionDTO adapter.
    this.resultAdapter = moshi.adapter(TransactionDTO.class).nullSafe();
  }

  @Override
  public TransactionResult fromJson(JsonReader reader) throws IOException {
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    // Any key missing from the input leaves its value null; when a key repeats, the later value
    // overwrites the earlier one.
    TransactionDTO result = null;
    reader.beginObject();

    while (reader.hasNext()) {
      // An unmatched name gives -1 and stays unread, so the default branch skips both the name and
      // its value; {"foo":{"a":1},"error":{}} skips the whole foo object and then decodes error in
      // case 3.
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
    // The arguments follow NAMES order: page, messages, errors, error, result.
    return new AutoValue_TransactionResult(page, messages, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, TransactionResult model) throws IOException {
    // Fields are written in NAMES order whatever the input order was, and a null field produces no
    // key at all.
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

    TransactionDTO result = model.getResult();
    if (result != null) {
      writer.name("result");
      resultAdapter.toJson(writer, result);
    }

    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "TransactionResult" + ")";
  }
}
