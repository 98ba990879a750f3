/*
 * Converts a PaystreamConfigurationResult to and from a JSON object with up to five keys:
 * page_info, messages, errors, error and result. The constructor asks the given Moshi for one
 * null-safe adapter per key. fromJson and toJson then handle the surrounding object themselves and
 * hand each key's value to the matching adapter. NAMES fixes the key order, OPTIONS lets the
 * reader match keys by index, and the switch cases in fromJson depend on that same order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.funds.PaystreamConfigurationDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * JsonAdapter for {@link PaystreamConfigurationResult}.
 */
public final class PaystreamConfigurationResultJsonAdapter extends JsonAdapter<PaystreamConfigurationResult> {
  /**
   * Each key's position here is its case number in fromJson, so reordering or inserting a key
   * without changing the cases would send values to the wrong adapter.
   */
  private static final String[] NAMES =
      new String[]{"page_info", "messages", "errors", "error", "result"};

  /**
   * Built once from NAMES and shared by all instances; selectName returns a key's index in NAMES,
   * or -1 for any key not listed.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<PaystreamConfigurationDTO> resultAdapter;

  public PaystreamConfigurationResultJsonAdapter(Moshi moshi) {
    // Every adapter is wrapped with nullSafe, so a JSON null value reads as a Java null instead of
    // reaching the inner adapter.
    this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter =
        moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    // The errors value is a JSON object whose values are arrays, read as a map from each key to a
    // list of ErrorItemDTO entries; nesting newParameterizedType keeps both type arguments at
    // runtime.
    this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(
        Types.newParameterizedType(ImmutableMap.class, String.class,
            Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.resultAdapter = moshi.adapter(PaystreamConfigurationDTO.class).nullSafe();
  }

  @Override
  public PaystreamConfigurationResult fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    // A field stays null when its key is absent, and if a key appears twice, the later value
    // overwrites the earlier one.
    PageDTO page = null;
    ImmutableList<MessageDTO> messages = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    PaystreamConfigurationDTO resultDto = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          page = this.pageAdapter.fromJson(reader);
          break;
        case 1:
          messages = this.messagesInternalAdapter.fromJson(reader);
          break;
        case 2:
          errors = this.errorsAdapter.fromJson(reader);
          break;
        case 3:
          genericError = this.genericErrorAdapter.fromJson(reader);
          break;
        case 4:
          resultDto = this.resultAdapter.fromJson(reader);
          break;
        // Unknown keys land here with index -1, and selectName does not consume an unmatched name,
        // so the name must be skipped before its value or the reader would be out of step.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Arguments are positional, so this order (page, messages, errors, genericError, result) must
    // match the constructor's parameter order.
    return new AutoValue_PaystreamConfigurationResult(page, messages, errors, genericError,
        resultDto);
  }

  @Override
  public void toJson(JsonWriter writer, PaystreamConfigurationResult result) throws java.io.IOException {
    writer.beginObject();
    PageDTO page = result.getPage();
    if (page != null) {
      writer.name("page_info");
      this.pageAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = result.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      this.messagesInternalAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = result.getErrors();
    if (errors != null) {
      writer.name("errors");
      this.errorsAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = result.getGenericError();
    if (genericError != null) {
      writer.name("error");
      this.genericErrorAdapter.toJson(writer, genericError);
    }
    PaystreamConfigurationDTO resultDto = result.getResult();
    if (resultDto != null) {
      writer.name("result");
      this.resultAdapter.toJson(writer, resultDto);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "PaystreamConfigurationResult" + ")";
  }
}
