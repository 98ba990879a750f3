/*
 * Converts the JSON envelope of an authentication response to and from AuthenticationResult by
 * reading and writing five optional keys: page_info, messages, errors, error and result. Each key
 * has its own delegate adapter, fetched from Moshi once in the constructor. fromJson dispatches on
 * a key's position in the shared name table, so that table's order must match the switch. Keys
 * absent from the input leave their field null, and toJson leaves out null fields, so a key that
 * was missing is still missing after a round trip.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.AuthenticationDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class AuthenticationResultJsonAdapter extends JsonAdapter<AuthenticationResult> {

    private static final JsonReader.Options OPTIONS;

    private static final String[] NAMES;

    static {
        // The order of these names is the contract with the switch in fromJson. selectName returns
        // an index into this array, so reordering or inserting a name changes which case handles
        // each key.
        NAMES = new String[] {"page_info", "messages", "errors", "error", "result"};

        // Options encodes the names once, so selectName can match keys without building a String
        // for each one.
        OPTIONS = JsonReader.Options.of(NAMES);
    }

    private final JsonAdapter<PageDTO> pageAdapter;

    private final JsonAdapter<ImmutableList<MessageDTO>> messagesInternalAdapter;

    private final JsonAdapter<ImmutableMap<String, ImmutableList<ErrorItemDTO>>> errorsAdapter;

    private final JsonAdapter<ErrorItemDTO> genericErrorAdapter;

    private final JsonAdapter<AuthenticationDTO> resultAdapter;

    public AuthenticationResultJsonAdapter(final Moshi moshi) {
        // Each delegate is nullSafe, so a JSON null for a known key reads as a null field instead
        // of reaching the element adapter.
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        // The parameterized type makes Moshi look up an adapter for a list of MessageDTO rather
        // than for a raw list.
        this.messagesInternalAdapter =
                moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(
                        ImmutableList.class, MessageDTO.class)).nullSafe();
        // The map's values are themselves lists, so the type is nested: String keys mapped to
        // lists of ErrorItemDTO.
        this.errorsAdapter =
                moshi.<ImmutableMap<String, ImmutableList<ErrorItemDTO>>>adapter(Types
                        .newParameterizedType(ImmutableMap.class, String.class, Types
                                .newParameterizedType(ImmutableList.class, ErrorItemDTO.class)))
                        .nullSafe();
        this.genericErrorAdapter = moshi.adapter(ErrorItemDTO.class).nullSafe();
        this.resultAdapter = moshi.adapter(AuthenticationDTO.class).nullSafe();
    }

    @Override
    public AuthenticationResult fromJson(final JsonReader reader) throws IOException {
        // The whole result must be a JSON object. This adapter is not wrapped in nullSafe here, so
        // a top-level null makes beginObject throw.
        reader.beginObject();
        PageDTO page = null;
        ImmutableList<MessageDTO> messagesInternal = null;
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = null;
        ErrorItemDTO genericError = null;
        AuthenticationDTO result = null;
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each case simply reassigns its
            // local.
            switch (reader.selectName(OPTIONS)) {
                // An unrecognised key, such as "meta", gives -1. Both its name and its value are
                // skipped, so parsing resumes at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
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
            }
        }
        reader.endObject();
        // The argument order must match the value class constructor: page, messages, errors,
        // error, result. Any field whose key never appeared is passed as null.
        return new AutoValue_AuthenticationResult(page, messagesInternal, errors, genericError,
                result);
    }

    @Override
    public void toJson(final JsonWriter writer, final AuthenticationResult node) throws IOException {
        writer.beginObject();
        PageDTO page = node.getPage();
        if (page != null) {
            // These key literals repeat the strings in NAMES, so renaming a key means changing
            // both places.
            writer.name("page_info");
            this.pageAdapter.toJson(writer, page);
        }
        ImmutableList<MessageDTO> messagesInternal = node.getMessagesInternal();
        if (messagesInternal != null) {
            writer.name("messages");
            this.messagesInternalAdapter.toJson(writer, messagesInternal);
        }
        ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = node.getErrors();
        if (errors != null) {
            writer.name("errors");
            this.errorsAdapter.toJson(writer, errors);
        }
        ErrorItemDTO genericError = node.getGenericError();
        if (genericError != null) {
            writer.name("error");
            this.genericErrorAdapter.toJson(writer, genericError);
        }
        AuthenticationDTO result = node.getResult();
        if (result != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, result);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(AuthenticationResult)";
    }
}
