/*
 * Converts a CartResult to and from a JSON object with the keys page_info, messages, errors, error
 * and result. The constructor asks the given Moshi for one null-safe adapter per key. fromJson
 * reads the keys in any order and hands the five values to AutoValue_CartResult. toJson writes
 * them back in a fixed order and leaves out any that are null.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.cart.CartDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class CartResultJsonAdapter extends JsonAdapter<CartResult> {

    /**
     * Each name's position is the index selectName returns, so the cases in fromJson rely on this
     * order: "errors" is 2 and goes to errorsAdapter.
     */
    private static final String[] NAMES = new String[]{"page_info", "messages", "errors", "error", "result"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PageDTO> pageAdapter;
    private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;
    private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;
    private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;
    private final JsonAdapter<CartDTO> resultAdapter;

    /**
     * Every adapter is looked up here, so a Moshi that cannot supply one of these types fails when
     * this adapter is built rather than while parsing.
     */
    public CartResultJsonAdapter(Moshi moshi) {
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesInternalAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        this.errorsAdapter = moshi.<ImmutableMap<String,ImmutableList<ErrorItemDTO>>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, Types.newParameterizedType(ImmutableList.class, ErrorItemDTO.class))).nullSafe();
        this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
        this.resultAdapter = moshi.adapter(CartDTO.class).nullSafe();
    }

    /**
     * A key missing from the input leaves its value null, and a repeated key keeps its last value.
     * beginObject rejects anything but an object, including a top-level null.
     */
    @Override
    public CartResult fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        PageDTO page = null;
        ImmutableList<MessageDTO> messagesInternal = null;
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
        ErrorItemDTO genericError = null;
        CartDTO result = null;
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
                // selectName does not consume an unknown name, so the name and then its whole
                // value, however deeply nested, are skipped before the next key is read.
                case -1:{
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return new com.solrenix.services.result.AutoValue_CartResult(page, messagesInternal, errors, genericError, result);
    }

    /**
     * value must be non-null, since its getters are called directly. A JSON null read for a key
     * becomes Java null, so {"page_info": null} is written back as {}.
     */
    @Override
    public void toJson(JsonWriter writer, CartResult value) throws IOException {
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
        CartDTO result = value.getResult();
        if (result != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, result);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity is only a starting size; the text returned is JsonAdapter(CartResult).
        StringBuilder builder = new StringBuilder(33);
        builder.append("JsonAdapter").append("(").append("CartResult").append(")");
        return builder.toString();
    }
}
