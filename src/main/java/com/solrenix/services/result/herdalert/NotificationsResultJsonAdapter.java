/*
 * Converts a NotificationsResult to and from a JSON object with the keys page, messages and
 * result, each handled by its own Moshi adapter built once from the Moshi instance. Reading
 * gathers the three values in any key order and then builds an AutoValue_NotificationsResult.
 * Writing emits only the non-null values.
 */
package com.solrenix.services.result.herdalert;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.herdalert.NotificationDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class NotificationsResultJsonAdapter extends JsonAdapter<NotificationsResult> {

    /**
     * The index order here fixes the case numbers in fromJson: 0 is page, 1 is messages, 2 is
     * result.
     */
    private static final String[] NAMES = new String[] { "page", "messages", "result" };

    /**
     * Built once and shared by every fromJson call.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PageDTO> pageAdapter;

    private final JsonAdapter<ImmutableList<MessageDTO>> messagesAdapter;

    private final JsonAdapter<ImmutableList<NotificationDTO>> resultAdapter;

    public NotificationsResultJsonAdapter(Moshi moshi) {
        // nullSafe makes each adapter read a JSON null as null and write null without calling the
        // wrapped adapter.
        this.pageAdapter = moshi.adapter(PageDTO.class).nullSafe();
        this.messagesAdapter = moshi.<ImmutableList<MessageDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MessageDTO.class)).nullSafe();
        this.resultAdapter = moshi.<ImmutableList<NotificationDTO>>adapter(Types.newParameterizedType(ImmutableList.class, NotificationDTO.class)).nullSafe();
    }

    @Override
    public NotificationsResult fromJson(JsonReader reader) throws java.io.IOException {
        PageDTO page = null;
        ImmutableList<MessageDTO> messages = null;
        ImmutableList<NotificationDTO> result = null;
        // A key missing from the input leaves its value null, and a repeated key keeps the last
        // value read.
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
                // selectName returns -1 for an unknown key. The name and its whole value are
                // skipped so that the reader stands on the next key.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AutoValue_NotificationsResult(page, messages, result);
    }

    @Override
    public void toJson(JsonWriter writer, NotificationsResult object) throws java.io.IOException {
        // Null fields get no key at all, so reading the output back yields null for them again.
        writer.beginObject();
        PageDTO pageDTO = object.getPage();
        if (pageDTO != null) {
            writer.name("page");
            this.pageAdapter.toJson(writer, pageDTO);
        }
        ImmutableList<MessageDTO> immutableList = object.getMessages();
        if (immutableList != null) {
            writer.name("messages");
            this.messagesAdapter.toJson(writer, immutableList);
        }
        ImmutableList<NotificationDTO> immutableList2 = object.getResult();
        if (immutableList2 != null) {
            writer.name("result");
            this.resultAdapter.toJson(writer, immutableList2);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("NotificationsResult").append(")").toString();
    }
}
