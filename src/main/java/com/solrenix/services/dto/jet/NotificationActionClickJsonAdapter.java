/*
 * Reads and writes NotificationActionClick as a JSON object with keys "nid" and "aid". fromJson
 * collects both values in one pass and skips unknown keys. toJson always writes "nid" and writes
 * "aid" only when it is non-null.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class NotificationActionClickJsonAdapter extends JsonAdapter<NotificationActionClick> {
    private static final String[] NAMES = {"nid", "aid"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> notificationIdAdapter;
    private final JsonAdapter<String> actionIdAdapter;

    public NotificationActionClickJsonAdapter(Moshi moshi) {
        // nonNull makes a JSON null for "nid" fail while reading. A missing "nid" key instead
        // leaves the local null, and the constructor fails with NullPointerException.
        this.notificationIdAdapter = moshi.adapter(String.class).nonNull();
        this.actionIdAdapter = moshi.adapter(String.class).nullSafe();
    }

    public NotificationActionClick fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String notificationId = null;
        String actionId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    notificationId = this.notificationIdAdapter.fromJson(reader);
                    break;

                case 1:
                    actionId = this.actionIdAdapter.fromJson(reader);
                    break;

                // selectName leaves unknown keys unconsumed, so the name and then its value are
                // skipped to keep the reader positioned on the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
            }
        }
        reader.endObject();
        return new AutoValue_NotificationActionClick(notificationId, actionId);
    }

    public void toJson(JsonWriter writer, NotificationActionClick value) throws IOException {
        writer.beginObject();
        writer.name("nid");
        this.notificationIdAdapter.toJson(writer, value.notificationId());

        // A null "aid" is left out, and it reads back as null because the local in fromJson starts
        // null.
        String $actionId = value.actionId();
        if ($actionId != null) {
            writer.name("aid");
            this.actionIdAdapter.toJson(writer, $actionId);
        }
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "NotificationActionClick" + ")";
    }
}
