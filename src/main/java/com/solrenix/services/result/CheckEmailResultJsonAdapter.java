/*
 * Maps between CheckEmailResult and a JSON object whose known keys are page_info, messages,
 * errors, error and result, with result holding a CheckEmailDTO. The constructor fetches one
 * null-safe Moshi adapter per key, and every call reuses them. fromJson collects the five values
 * in any key order and builds AutoValue_CheckEmailResult from them. toJson writes each non-null
 * value under its key in a fixed order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CheckEmailDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class CheckEmailResultJsonAdapter extends JsonAdapter<CheckEmailResult> {

    /**
     * A name's index in this array equals the selectName result: for "error" that is 3, which
     * fills genericError.
     */
    private static final String[] NAMES = new String[]{"page_info", "messages", "errors", "error", "result"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PageDTO> pageAdapter;
    private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
    private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
    private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
    private final JsonAdapter<CheckEmailDTO> resultAdapter;

    /**
     * Adapter lookups happen once here, so a Moshi missing an adapter for ImmutableList,
     * ImmutableMap or one of the DTO types fails at construction.
     */
    public CheckEmailResultJsonAdapter(Moshi moshi) {
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
        this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
        this.resultAdapter = moshi.adapter(CheckEmailDTO.class).nullSafe();
    }

    /**
     * For input {"error": {...}, "unknown": [1, 2]}, the first pair fills genericError and the
     * second is skipped, while page, messagesInternal, errors and result stay null.
     */
    @Override
    public CheckEmailResult fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        PageDTO page = null;
        ImmutableList<MessageDTO> messagesInternal = null;
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
        ErrorItemDTO genericError = null;
        CheckEmailDTO result = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    page = this.pageAdapter.fromJson(reader);
                    break;
                case 1:
                    messagesInternal = this.messagesInternalAdapter.fromJson(reader);
                    break;
                case 2:
                    errors = this.errorsAdapter.fromJson(reader);
                    break;
                case 3:
                    genericError = this.genericErrorAdapter.fromJson(reader);
                    break;
                case 4:
                    result = this.resultAdapter.fromJson(reader);
                    break;
                // selectName has not consumed the unknown name, so skipName must come before
                // skipValue or the reader would still be positioned at the name.
                case -1:{
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        // Closing the object leaves the reader just after it, so an enclosing adapter can continue
        // with the next token.
        reader.endObject();
        return new com.solrenix.services.result.AutoValue_CheckEmailResult(page, messagesInternal, errors, genericError, result);
    }

    /**
     * value must be non-null. Keys are emitted in the order page_info, messages, errors, error,
     * result, and a null getter result means the key is left out rather than written as null.
     */
    @Override
    public void toJson(JsonWriter writer, CheckEmailResult value) throws IOException {
        writer.beginObject();
        PageDTO page = value.getPage();
        if (page != null) {
            writer.name("page_info");
            this.pageAdapter.toJson(writer, page);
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
        CheckEmailDTO result = value.getResult();
        if (result != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, result);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        // This sets the initial size only; the returned text is JsonAdapter(CheckEmailResult).
        StringBuilder builder = new StringBuilder(35);
        builder.append("JsonAdapter").append("(").append("CheckEmailResult").append(")");
        return builder.toString();
    }
}
