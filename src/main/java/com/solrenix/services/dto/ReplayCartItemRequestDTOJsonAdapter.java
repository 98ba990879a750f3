/*
 * Converts a replay cart item request to and from a JSON object, using its builder for reading.
 * order_id and is_autoplay use non-null adapters. These two are always written, so a null in
 * either of them fails the write. The type is null-safe and is written only when it is present.
 * JSON keys go straight to builder setters, and unknown keys are skipped.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ReplayCartItemRequestDTOJsonAdapter extends JsonAdapter<ReplayCartItemRequestDTO> {
    /**
     * The index of a name here is the branch index in fromJson, which is independent of the order
     * the adapter fields are declared in.
     */
    private static final String[] NAMES = {"order_id", "type", "is_autoplay"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<Boolean> autoplayAdapter;
    private final JsonAdapter<String> orderIdAdapter;
    private final JsonAdapter<String> typeAdapter;

    public ReplayCartItemRequestDTOJsonAdapter(Moshi moshi) {
        this.orderIdAdapter = moshi.adapter(String.class).nonNull();
        this.typeAdapter = moshi.adapter(String.class).nullSafe();
        // Non-null: "is_autoplay": null is rejected on read, and a null autoplay value is rejected
        // on write.
        this.autoplayAdapter = moshi.adapter(Boolean.class).nonNull();
    }

    @Override
    public ReplayCartItemRequestDTO fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        ReplayCartItemRequestDTO.Builder builder = ReplayCartItemRequestDTO.builder();
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(OPTIONS);
            // An unknown key and its value are both skipped, so newer server fields do not break
            // parsing.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                builder.setOrderId(this.orderIdAdapter.fromJson(jsonReader));
            } else if (index == 1) {
                builder.setType(this.typeAdapter.fromJson(jsonReader));
            } else if (index == 2) {
                // A repeated key calls the setter again, and the last value wins.
                builder.setAutoplay(this.autoplayAdapter.fromJson(jsonReader));
            }
        }
        jsonReader.endObject();
        // Keys missing from the JSON leave their builder properties unset.
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, ReplayCartItemRequestDTO replayCartItemRequestDTO) throws IOException {
        writer.beginObject();
        writer.name("order_id");
        this.orderIdAdapter.toJson(writer, replayCartItemRequestDTO.getOrderId());
        // Only the type is checked for null, because its adapter is the null-safe one.
        String type = replayCartItemRequestDTO.getType();
        if (type != null) {
            writer.name("type");
            this.typeAdapter.toJson(writer, type);
        }
        writer.name("is_autoplay");
        // No null check is made, so a request built without setAutoplay fails here.
        this.autoplayAdapter.toJson(writer, replayCartItemRequestDTO.getAutoplay());
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "ReplayCartItemRequestDTO" + ")";
    }
}
