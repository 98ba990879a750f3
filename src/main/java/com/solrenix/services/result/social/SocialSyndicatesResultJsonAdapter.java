/*
 * Converts a SocialSyndicatesResult<T> to and from a JSON object with the keys page_info, messages
 * and result. The adapter for T is looked up from the type argument passed in, so one class serves
 * every result type. Reading gathers the three values in any order and builds an
 * AutoValue_SocialSyndicatesResult; writing skips null fields.
 */
package com.solrenix.services.result.social;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;

public final class SocialSyndicatesResultJsonAdapter<T> extends JsonAdapter<SocialSyndicatesResult<T>> {

    /**
     * Matches the case numbers in fromJson: 0 is page_info, 1 is messages, 2 is result.
     */
    private static final String[] NAMES = new String[] { "page_info", "messages", "result" };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PageDTO> pageAdapter;

    private final JsonAdapter<ImmutableList<MessageDTO>> messagesAdapter;

    private final JsonAdapter<T> resultAdapter;

    /**
     * types must hold at least one entry, and types[0] is taken as T. For
     * SocialSyndicatesResult<List<String>> it gives an adapter for List<String>. An empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public SocialSyndicatesResultJsonAdapter(Moshi moshi, Type[] types) {
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        this.resultAdapter = moshi.<T>adapter(types[0]).nullSafe();
    }

    @Override
    public SocialSyndicatesResult<T> fromJson(JsonReader reader) throws java.io.IOException {
        PageDTO page = null;
        ImmutableList<MessageDTO> messages = null;
        T result = null;
        // Keys absent from the input leave their value null, and a repeated key keeps the last one
        // read.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    page = this.pageAdapter.fromJson(reader);
                    continue;
                case 1:
                    messages = this.messagesAdapter.fromJson(reader);
                    continue;
                case 2:
                    result = this.resultAdapter.fromJson(reader);
                    continue;
                // Unknown keys, including a plain page key, are skipped together with their
                // values, since only page_info is read here.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AutoValue_SocialSyndicatesResult<T>(page, messages, result);
    }

    @Override
    public void toJson(JsonWriter writer, SocialSyndicatesResult<T> object) throws java.io.IOException {
        writer.beginObject();
        PageDTO pageDTO = object.getPage();
        if (pageDTO != null) {
            writer.name("page_info");
            this.pageAdapter.toJson(writer, pageDTO);
        }
        ImmutableList<MessageDTO> immutableList = object.getMessages();
        if (immutableList != null) {
            writer.name("messages");
            this.messagesAdapter.toJson(writer, immutableList);
        }
        // A null result writes no key, so the output has no result key at all in that case.
        T t = object.getResult();
        if (t != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, t);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("SocialSyndicatesResult").append(")").toString();
    }
}
