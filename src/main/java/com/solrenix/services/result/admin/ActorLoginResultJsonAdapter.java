/*
 * Reads and writes ActorLoginResult as a JSON object with the keys page_info, messages, errors,
 * error and result. The constructor asks Moshi for a nullSafe delegate for each key's type.
 * fromJson routes each recognised key to its delegate and builds an AutoValue_ActorLoginResult.
 * toJson reads the five getters back out. No state survives between calls except the delegates
 * fixed at construction.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.ActorDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;

public final class ActorLoginResultJsonAdapter extends JsonAdapter<ActorLoginResult> {
  /**
   * selectName returns an index into this array, and the switch in fromJson keys on that index, so
   * reordering or inserting a name silently shifts every case.
   */
  private static final String[] NAMES = {"page_info","messages","errors","error","result"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<PageDTO> nullablePageDTOAdapter;

  private final JsonAdapter<ImmutableList<MessageDTO>> nullableImmutableListOfMessageDTOAdapter;

  private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter;

  private final JsonAdapter<ErrorItemDTO> nullableErrorItemDTOAdapter;

  private final JsonAdapter<ActorDTO> nullableActorDTOAdapter;

  /**
   * Wrapping each delegate in nullSafe turns a JSON null into a Java null on read, so an explicit
   * null and a missing key end up alike.
   */
  public ActorLoginResultJsonAdapter(Moshi moshi) {
    this.nullablePageDTOAdapter = moshi.adapter(PageDTO.class).nullSafe();
    this.nullableImmutableListOfMessageDTOAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
    this.nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
    this.nullableErrorItemDTOAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
    this.nullableActorDTOAdapter = moshi.adapter(ActorDTO.class).nullSafe();
  }

  @Override
  public ActorLoginResult fromJson(JsonReader reader) throws IOException {
    // A missing key leaves its local null. A key seen twice is read twice, and the later value
    // wins.
    reader.beginObject();
    PageDTO page = null;
    ImmutableList<MessageDTO> messagesInternal = null;
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
    ErrorItemDTO genericError = null;
    ActorDTO result = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          page = nullablePageDTOAdapter.fromJson(reader);
          break;
        }
        case 1: {
          messagesInternal = nullableImmutableListOfMessageDTOAdapter.fromJson(reader);
          break;
        }
        case 2: {
          errors = nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter.fromJson(reader);
          break;
        }
        case 3: {
          genericError = nullableErrorItemDTOAdapter.fromJson(reader);
          break;
        }
        case 4: {
          result = nullableActorDTOAdapter.fromJson(reader);
          break;
        }
        // selectName does not consume a name it cannot match, so the name and its value, however
        // deeply nested, are both skipped to reach the next key. Example:
        // {"result":{…},"trace":[1,2]} selects 4 and then -1 for trace, and yields a result with
        // four null fields.
        case -1: {
          // Unknown key: skip it and its value.
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // The arguments are positional and must follow the constructor order: page, messages, errors,
    // genericError, result.
    return new AutoValue_ActorLoginResult(page, messagesInternal, errors, genericError, result);
  }

  @Override
  public void toJson(JsonWriter writer, ActorLoginResult value) throws IOException {
    // The getters are called directly, so value must be non-null. A null field produces no key at
    // all, and fromJson reads that absence back as null.
    writer.beginObject();
    PageDTO page = value.getPage();
    if (page != null) {
      writer.name("page_info");
      nullablePageDTOAdapter.toJson(writer, page);
    }
    ImmutableList<MessageDTO> messagesInternal = value.getMessagesInternal();
    if (messagesInternal != null) {
      writer.name("messages");
      nullableImmutableListOfMessageDTOAdapter.toJson(writer, messagesInternal);
    }
    ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
    if (errors != null) {
      writer.name("errors");
      nullableImmutableMapOfStringImmutableListOfErrorItemDTOAdapter.toJson(writer, errors);
    }
    ErrorItemDTO genericError = value.getGenericError();
    if (genericError != null) {
      writer.name("error");
      nullableErrorItemDTOAdapter.toJson(writer, genericError);
    }
    ActorDTO result = value.getResult();
    if (result != null) {
      writer.name("result");
      nullableActorDTOAdapter.toJson(writer, result);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "ActorLoginResult" + ")";
  }
}
