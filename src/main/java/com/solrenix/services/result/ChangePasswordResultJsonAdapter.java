/*
 * Reads and writes a ChangePasswordResult as a JSON object with the keys page_info, messages,
 * errors, error and result. Moshi supplies one null-safe adapter per key when this adapter is
 * built. fromJson matches each key by index, fills five locals and passes them in that order to
 * AutoValue_ChangePasswordResult. toJson emits only the non-null values, in a fixed key order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class ChangePasswordResultJsonAdapter extends JsonAdapter<ChangePasswordResult> {

    /**
     * Cases 0 to 4 in fromJson are positions in this array, so reordering it without changing the
     * switch sends values to the wrong adapter.
     */
    private static final String[] NAMES = new String[]{"page_info", "messages", "errors", "error", "result"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PageDTO> pageAdapter;
    private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
    private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
    private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
    private final JsonAdapter<java.lang.Object> resultAdapter;

    public ChangePasswordResultJsonAdapter(Moshi moshi) {
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
        this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
        // The result has no declared shape, so Moshi's adapter for Object reads it into maps,
        // lists, strings, booleans or null, with any JSON number becoming a Double, and writes it
        // back according to its runtime class.
        this.resultAdapter = moshi.adapter(java.lang.Object.class).nullSafe();
    }

    /**
     * Keys not listed in NAMES are skipped, absent keys stay null and a repeated key keeps its
     * last value; the reader must be at the start of an object.
     */
    @Override
    public ChangePasswordResult fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        PageDTO page = null;
        ImmutableList<MessageDTO> messagesInternal = null;
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
        ErrorItemDTO genericError = null;
        java.lang.Object result = null;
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
                // An unmatched name is still pending after selectName, so skipName and then
                // skipValue move past the pair; as the last case it needs no break.
                case -1:{
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return new com.solrenix.services.result.AutoValue_ChangePasswordResult(page, messagesInternal, errors, genericError, result);
    }

    /**
     * Calls the getters on value directly, so value must not be null. Because null values are
     * omitted, {"result": null} is written back as {}.
     */
    @Override
    public void toJson(JsonWriter writer, ChangePasswordResult value) throws IOException {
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
        java.lang.Object result = value.getResult();
        if (result != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, result);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        // This is a starting capacity only; the method returns JsonAdapter(ChangePasswordResult).
        StringBuilder builder = new StringBuilder(44);
        builder.append("JsonAdapter").append("(").append("ChangePasswordResult").append(")");
        return builder.toString();
    }
}
