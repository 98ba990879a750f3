/*
 * Converts NotificationActionDTO to and from JSON using the builder from
 * $AutoValue_NotificationActionDTO. fromJson feeds each known member into the builder by its
 * OPTIONS index, skips unknown members, and calls build once the object ends. toJson writes only
 * the members whose getter is non-null, so null fields are left out of the output rather than
 * written as JSON null.
 */
package com.solrenix.services.dto.herdalert;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link NotificationActionDTO}.
 */
public final class NotificationActionDTOJsonAdapter extends JsonAdapter<NotificationActionDTO> {

    private static final String[] NAMES = {"id", "text", "link", "deep_link"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> textAdapter;
    private final JsonAdapter<String> linkAdapter;
    private final JsonAdapter<String> deepLinkAdapter;

    public NotificationActionDTOJsonAdapter(Moshi moshi) {
        // All four adapters are nullSafe, so a JSON null reads as null and never throws. Combined
        // with the builder's null defaults, every member is optional on input.
        idAdapter = moshi.adapter(String.class).nullSafe();
        textAdapter = moshi.adapter(String.class).nullSafe();
        linkAdapter = moshi.adapter(String.class).nullSafe();
        deepLinkAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public NotificationActionDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // A fresh builder per call keeps values from one parse from leaking into the next, since
        // the builder is mutable.
        NotificationActionDTO.NotificationActionDTOBuilder _builder = new $AutoValue_NotificationActionDTO.NotificationActionAutoValueBuilder();
        while (reader.hasNext()) {
            // An unknown name returns -1 and is not consumed, so the default branch must call
            // skipName before skipValue. A repeated key calls its setter again, and the last value
            // wins.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    _builder.setId(idAdapter.fromJson(reader));
                    break;
                case 1:
                    _builder.setText(textAdapter.fromJson(reader));
                    break;
                case 2:
                    _builder.setLink(linkAdapter.fromJson(reader));
                    break;
                case 3:
                    _builder.setDeepLink(deepLinkAdapter.fromJson(reader));
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return _builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, NotificationActionDTO value) throws IOException {
        writer.beginObject();
        // One local is reused for each getter in turn. For example, an action with only text set
        // serialises as a single text member.
        String _data = value.getId();
        if (_data != null) {
            writer.name("id");
            idAdapter.toJson(writer, _data);
        }
        _data = value.getText();
        if (_data != null) {
            writer.name("text");
            textAdapter.toJson(writer, _data);
        }
        _data = value.getLink();
        if (_data != null) {
            writer.name("link");
            linkAdapter.toJson(writer, _data);
        }
        _data = value.getDeepLink();
        if (_data != null) {
            writer.name("deep_link");
            deepLinkAdapter.toJson(writer, _data);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "NotificationActionDTO" + ")";
    }
}
