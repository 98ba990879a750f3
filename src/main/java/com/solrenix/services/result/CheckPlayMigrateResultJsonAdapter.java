/*
 * Converts a CheckPlayMigrateResult, whose result is an AvailablePlayMigrationsDTO, to and from a
 * JSON object keyed page_info, messages, errors, error and result. The constructor resolves a
 * null-safe adapter for each key from the supplied Moshi. fromJson walks the object's keys, routes
 * each value by its index in NAMES and constructs AutoValue_CheckPlayMigrateResult. toJson writes
 * the non-null values back under the same names.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.AvailablePlayMigrationsDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class CheckPlayMigrateResultJsonAdapter extends JsonAdapter<CheckPlayMigrateResult> {

    /**
     * Order matters here: selectName returns the position in this array, and the switch maps 0 to
     * page, 1 to messages, 2 to errors, 3 to error and 4 to result.
     */
    private static final String[] NAMES = new String[]{"page_info", "messages", "errors", "error", "result"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PageDTO> pageAdapter;
    private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
    private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
    private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
    private final JsonAdapter<AvailablePlayMigrationsDTO> resultAdapter;

    public CheckPlayMigrateResultJsonAdapter(Moshi moshi) {
        // With nullSafe, a JSON null for this key yields Java null without calling the PageDTO
        // adapter; the other four adapters are wrapped the same way.
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
        this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
        this.resultAdapter = moshi.adapter(AvailablePlayMigrationsDTO.class).nullSafe();
    }

    /**
     * The next token must be the start of an object. Keys may come in any order; a key seen twice
     * keeps the later value, and a missing key leaves its value null.
     */
    @Override
    public CheckPlayMigrateResult fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        PageDTO page = null;
        ImmutableList<MessageDTO> messagesInternal = null;
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
        ErrorItemDTO genericError = null;
        AvailablePlayMigrationsDTO result = null;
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
                // For an unrecognised pair, the name is still unread after selectName, so it is
                // skipped first and then the value with any nested content.
                case -1:{
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // Any of the five values may be null here, since nothing in the loop requires a key to
        // appear.
        return new com.solrenix.services.result.AutoValue_CheckPlayMigrateResult(page, messagesInternal, errors, genericError, result);
    }

    /**
     * value itself must be non-null. Each key is written only when its getter returns non-null, so
     * a result read from {"result": null} serialises as an empty object.
     */
    @Override
    public void toJson(JsonWriter writer, CheckPlayMigrateResult value) throws IOException {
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
        AvailablePlayMigrationsDTO result = value.getResult();
        if (result != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, result);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity is a size hint only; the result reads JsonAdapter(CheckPlayMigrateResult).
        StringBuilder builder = new StringBuilder(42);
        builder.append("JsonAdapter").append("(").append("CheckPlayMigrateResult").append(")");
        return builder.toString();
    }
}
