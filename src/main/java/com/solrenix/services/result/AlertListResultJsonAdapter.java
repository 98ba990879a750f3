/*
 * Converts AlertListResult to and from a JSON object with five known keys. The constructor asks
 * the given Moshi for one null-safe adapter per field. fromJson walks the object once, routes each
 * key to its adapter by index, skips unknown keys, and then builds the value from whatever it
 * found. toJson writes only the non-null fields, in the same key order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.AlertDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class AlertListResultJsonAdapter extends JsonAdapter<AlertListResult> {
    /**
     * The position of each name is the index selectName returns, so this order must match the case
     * numbers in fromJson: page_info is 0 and result is 4.
     */
    private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(AlertListResultJsonAdapter.NAMES);
    private final JsonAdapter<PageDTO> pageAdapter;
    private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
    private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
    private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
    private final JsonAdapter<ImmutableList<AlertDTO>> resultAdapter;
    
    public AlertListResultJsonAdapter(final Moshi moshi) {
        // nullSafe makes a JSON null decode to null without calling the wrapped adapter, and lets
        // a null value be encoded as JSON null.
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        // The nested type is built as an ImmutableMap from String to an ImmutableList of
        // ErrorItemDTO, so Moshi must be able to supply adapters for these collection types or
        // this call throws.
        this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
        this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
        this.resultAdapter = moshi.<ImmutableList<AlertDTO>>adapter(Types.newParameterizedType(ImmutableList.class, AlertDTO.class)).nullSafe();
    }
    
    @Override
    public AlertListResult fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        PageDTO page = null;
        ImmutableList<MessageDTO> messagesInternal = null;
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
        ErrorItemDTO genericError = null;
        ImmutableList<AlertDTO> result = null;
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key
        // that never appears leaves its field null.
        while (reader.hasNext()) {
            switch (reader.selectName(AlertListResultJsonAdapter.OPTIONS)) {
                case 0: {
                    page = this.pageAdapter.fromJson(reader);
                    continue;
                }
                case 1: {
                    messagesInternal = this.messagesInternalAdapter.fromJson(reader);
                    continue;
                }
                case 2: {
                    errors = this.errorsAdapter.fromJson(reader);
                    continue;
                }
                case 3: {
                    genericError = this.genericErrorAdapter.fromJson(reader);
                    continue;
                }
                case 4: {
                    result = this.resultAdapter.fromJson(reader);
                    continue;
                }
                // selectName returns -1 for a name not in OPTIONS without consuming that name, so
                // both skipName and skipValue are needed to move past the pair.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
            }
        }
        reader.endObject();
        // Any field may be null here; for example, an object holding only an error key yields a
        // value with just genericError set.
        return new AutoValue_AlertListResult(page, messagesInternal, errors, genericError, result);
    }
    
    @Override
    public void toJson(final JsonWriter writer, final AlertListResult value) throws IOException {
        writer.beginObject();
        final PageDTO page = value.getPage();
        // Null fields are left out rather than written as null, so a value with every field null
        // is written as an empty object.
        if (page != null) {
            writer.name("page_info");
            this.pageAdapter.toJson(writer, page);
        }
        final ImmutableList<MessageDTO> messagesInternal = value.getMessagesInternal();
        if (messagesInternal != null) {
            writer.name("messages");
            this.messagesInternalAdapter.toJson(writer, messagesInternal);
        }
        final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = value.getErrors();
        if (errors != null) {
            writer.name("errors");
            this.errorsAdapter.toJson(writer, errors);
        }
        final ErrorItemDTO genericError = value.getGenericError();
        if (genericError != null) {
            writer.name("error");
            this.genericErrorAdapter.toJson(writer, genericError);
        }
        final ImmutableList<AlertDTO> result = value.getResult();
        if (result != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, result);
        }
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Yields the text JsonAdapter(AlertListResult).
        final StringBuilder sb = new StringBuilder();
        sb.append("JsonAdapter(");
        sb.append("AlertListResult");
        sb.append(")");
        return sb.toString();
    }
}
