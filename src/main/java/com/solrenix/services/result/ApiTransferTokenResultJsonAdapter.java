/*
 * Reads and writes ApiTransferTokenResult as a JSON object whose known keys are page_info,
 * messages, errors, error and result, the last holding one TransferTokenDTO. Moshi supplies a
 * null-safe adapter for each field at construction. fromJson fills local variables key by key and
 * then builds the value, leaving absent keys null. toJson emits each present field in key order
 * and omits null ones.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransferTokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class ApiTransferTokenResultJsonAdapter extends JsonAdapter<ApiTransferTokenResult> {
    /**
     * selectName returns the position of a matching name in this array, so the order here fixes
     * the case numbers in fromJson: messages is 1 and error is 3.
     */
    private static final String[] NAMES = { "page_info", "messages", "errors", "error", "result" };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(ApiTransferTokenResultJsonAdapter.NAMES);
    private final JsonAdapter<PageDTO> pageAdapter;
    private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
    private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
    private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
    private final JsonAdapter<TransferTokenDTO> resultAdapter;
    
    public ApiTransferTokenResultJsonAdapter(final Moshi moshi) {
        // Each delegate is wrapped with nullSafe, so a JSON null becomes a null field and a null
        // field can be written without reaching the wrapped adapter.
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        // Requires Moshi to resolve adapters for ImmutableMap and ImmutableList with these element
        // types; if it cannot, construction fails.
        this.errorsAdapter = moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
        this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
        this.resultAdapter = moshi.adapter(TransferTokenDTO.class).nullSafe();
    }
    
    @Override
    public ApiTransferTokenResult fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        PageDTO page = null;
        ImmutableList<MessageDTO> messagesInternal = null;
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
        ErrorItemDTO genericError = null;
        TransferTokenDTO result = null;
        // Loops until the object has no more names. A key seen twice keeps its last value, and a
        // missing key leaves that local null.
        while (reader.hasNext()) {
            switch (reader.selectName(ApiTransferTokenResultJsonAdapter.OPTIONS)) {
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
                // Unknown keys are tolerated. selectName does not consume a name it cannot match,
                // so the name and then its value are both skipped explicitly to keep the reader
                // aligned.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
            }
        }
        reader.endObject();
        // Fields are passed in declaration order. For example, {"result":{...}} produces a value
        // with only result set and the other four null.
        return new AutoValue_ApiTransferTokenResult(page, messagesInternal, errors, genericError, result);
    }
    
    @Override
    public void toJson(final JsonWriter writer, final ApiTransferTokenResult value) throws IOException {
        writer.beginObject();
        final PageDTO page = value.getPage();
        // Absent fields are skipped rather than written as JSON null, so a decoded value
        // re-encodes without keys it never had.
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
        final TransferTokenDTO result = value.getResult();
        if (result != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, result);
        }
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Yields the text JsonAdapter(ApiTransferTokenResult).
        final StringBuilder sb = new StringBuilder();
        sb.append("JsonAdapter(");
        sb.append("ApiTransferTokenResult");
        sb.append(")");
        return sb.toString();
    }
}
