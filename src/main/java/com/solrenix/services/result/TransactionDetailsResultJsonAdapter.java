/*
 * Converts TransactionDetailsResult to and from a JSON object with page_info, messages, errors,
 * error and a TransactionDetailsDTO under result. The constructor asks Moshi for one null-safe
 * adapter per field. Parsing dispatches each known key to its adapter, ignores the rest and
 * finishes by constructing AutoValue_TransactionDetailsResult. Writing emits each present field
 * under its key and leaves out nulls, in a fixed order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransactionDetailsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class TransactionDetailsResultJsonAdapter extends JsonAdapter<TransactionDetailsResult> {
  /**
   * The switch in fromJson relies on this order: 0 is page_info and 4 is result, so the two must
   * change together.
   */
  private static final String[] NAMES = new String[] { "page_info", "messages", "errors", "error", "result" };

  /**
   * Static so every instance reuses one prepared matcher for these five names.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<TransactionDetailsDTO> resultAdapter;

  /**
   * Wrapping each adapter with nullSafe() lets any field be an explicit JSON null, which reads as
   * null and never reaches the delegate.
   */
  public TransactionDetailsResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter =
        moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter =
        moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.<ErrorItemDTO>adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.<TransactionDetailsDTO>adapter(TransactionDetailsDTO.class).nullSafe();
  }

  @Override
  public TransactionDetailsResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    PageDTO page = null;

    ImmutableList<MessageDTO> messagesInternal = null;

    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;

    ErrorItemDTO genericError = null;

    TransactionDetailsDTO result = null;

    // Processes keys until the object ends. When a key repeats, the last occurrence wins, and any
    // field that is never seen stays null.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {

        case 0:
        page = pageAdapter.fromJson(reader);
        continue;

        case 1:
        messagesInternal = messagesInternalAdapter.fromJson(reader);
        continue;

        case 2:
        errors = errorsAdapter.fromJson(reader);
        continue;

        case 3:
        genericError = genericErrorAdapter.fromJson(reader);
        continue;

        case 4:
        result = resultAdapter.fromJson(reader);
        continue;
      }
      // A -1 from selectName marks an unknown key, so its name and entire value are consumed to
      // keep the reader aligned on the next key.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // Constructor arguments are positional: page, messages, errors, generic error, result.
    return new AutoValue_TransactionDetailsResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, TransactionDetailsResult value) throws IOException {
    // value is used without a null check, so only a non-null result may be passed.
    writer.beginObject();
    PageDTO page = value.getPage();
    if (page != null) {
      writer.name("page_info");
      pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = value.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      this.messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      this.errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = value.getGenericError();
    if (genericError != null) {
      writer.name("error");
      this.genericErrorAdapter.toJson(writer, genericError);
    }
    TransactionDetailsDTO result = value.getResult();
    // Leaving out null fields means a missing key and a JSON null both read back the same way.
    if (result != null) {
      writer.name("result");
      this.resultAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns JsonAdapter(TransactionDetailsResult).
    return new StringBuilder().append("JsonAdapter(").append("TransactionDetailsResult").append(")").toString();
  }
}
