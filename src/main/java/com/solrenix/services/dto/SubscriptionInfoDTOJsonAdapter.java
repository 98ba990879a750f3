/*
 * Converts subscription info text to and from a JSON object. fromJson feeds each known key into a
 * SubscriptionInfoDTO builder and builds once the object closes. toJson writes all three fields in
 * a fixed order. Every field uses a non-null adapter, so a JSON null fails reading and a null
 * getter fails writing.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class SubscriptionInfoDTOJsonAdapter extends JsonAdapter<SubscriptionInfoDTO> {
    /**
     * The order of these names fixes the index each branch in fromJson checks.
     */
    private static final String[] NAMES = {"header_title", "header_paragraph", "draw_types_title"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> drawTypesTitleAdapter;
    private final JsonAdapter<String> headerParagraphAdapter;
    private final JsonAdapter<String> headerTitleAdapter;

    public SubscriptionInfoDTOJsonAdapter(Moshi moshi) {
        // nonNull turns a JSON null into an exception instead of a null title on the builder.
        this.headerTitleAdapter = moshi.adapter(String.class).nonNull();
        this.headerParagraphAdapter = moshi.adapter(String.class).nonNull();
        this.drawTypesTitleAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public SubscriptionInfoDTO fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        SubscriptionInfoDTO.Builder builder = SubscriptionInfoDTO.builder();
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(OPTIONS);
            // Unknown keys are skipped as a name and value pair so that the loop stays on key
            // boundaries.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                // A duplicate key sets the value again, and the later value wins.
                builder.setHeaderTitle(this.headerTitleAdapter.fromJson(jsonReader));
            } else if (index == 1) {
                builder.setHeaderParagraph(this.headerParagraphAdapter.fromJson(jsonReader));
            } else if (index == 2) {
                builder.setDrawTypesTitle(this.drawTypesTitleAdapter.fromJson(jsonReader));
            }
        }
        jsonReader.endObject();
        // Keys missing from the JSON leave their setters uncalled before build.
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, SubscriptionInfoDTO subscriptionInfoDTO) throws IOException {
        writer.beginObject();
        // The output order is title, then paragraph, then draw types title, whatever the order of
        // the input.
        writer.name("header_title");
        this.headerTitleAdapter.toJson(writer, subscriptionInfoDTO.getHeaderTitle());
        writer.name("header_paragraph");
        this.headerParagraphAdapter.toJson(writer, subscriptionInfoDTO.getHeaderParagraph());
        writer.name("draw_types_title");
        this.drawTypesTitleAdapter.toJson(writer, subscriptionInfoDTO.getDrawTypesTitle());
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "SubscriptionInfoDTO" + ")";
    }
}
