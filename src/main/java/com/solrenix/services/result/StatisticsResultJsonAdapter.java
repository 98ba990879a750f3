/*
 * Converts a StatisticsResult to and from a JSON object with the keys page_info, messages, errors,
 * error and result, where result is a list of LotteryStatisticsDTO. The constructor asks the given
 * Moshi for one null-safe adapter per field. fromJson and toJson then hand each value to the
 * matching adapter. Reading gathers the five values into locals and builds the result object at
 * the end. Writing emits only the non-null fields, in a fixed key order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.LotteryStatisticsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class StatisticsResultJsonAdapter extends JsonAdapter<StatisticsResult> {
  /**
   * The position of each name here is its case number in fromJson, so page_info is 0 and result is
   * 4; reordering or inserting a name means renumbering the switch to match.
   */
  private static final String[] NAMES = new String[] { "page_info", "messages", "errors", "error", "result" };

  /**
   * Built once and shared by every instance, so selectName can match incoming keys against these
   * prepared names.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> pageAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

  private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

  private final JsonAdapter<ImmutableList<LotteryStatisticsDTO>> resultInternalAdapter;

  /**
   * Each adapter is wrapped with nullSafe(), so a JSON null for a field reads back as a Java null
   * without reaching the delegate.
   */
  public StatisticsResultJsonAdapter(Moshi moshi) {
    pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.messagesInternalAdapter =
        moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.errorsAdapter =
        moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.genericErrorAdapter = moshi.<ErrorItemDTO>adapter(ErrorItemDTO.class).nullSafe();
    this.resultInternalAdapter =
        moshi.<ImmutableList<LotteryStatisticsDTO>>adapter(Types.newParameterizedType(ImmutableList.class, LotteryStatisticsDTO.class)).nullSafe();
  }

  @Override
  public StatisticsResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    PageDTO page = null;

    ImmutableList<MessageDTO> messagesInternal = null;

    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;

    ErrorItemDTO genericError = null;

    ImmutableList<LotteryStatisticsDTO> resultInternal = null;

    // Keys may arrive in any order. A key seen twice keeps the last value read, and a key that
    // never appears leaves its local null.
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
        resultInternal = resultInternalAdapter.fromJson(reader);
        continue;
      }
      // selectName returned -1 for an unrecognised key, so the name and its whole value, nested
      // objects included, are skipped rather than causing a failure.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // Arguments are positional, in the order page, messages, errors, generic error, result.
    return new AutoValue_StatisticsResult(page, messagesInternal, errors, genericError, resultInternal);
  }

  @Override
  public void toJson(JsonWriter writer, StatisticsResult value) throws IOException {
    // value is dereferenced with no null check, so callers must pass a non-null result.
    writer.beginObject();
    PageDTO page = value.getPage();
    // A null field is left out entirely rather than written as a JSON null.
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
    ImmutableList<LotteryStatisticsDTO> resultInternal = value.getResultInternal();
    if (resultInternal != null) {
      writer.name("result");
      this.resultInternalAdapter.toJson(writer, resultInternal);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Yields JsonAdapter(StatisticsResult) for debugging output.
    return new StringBuilder().append("JsonAdapter(").append("StatisticsResult").append(")").toString();
  }
}
