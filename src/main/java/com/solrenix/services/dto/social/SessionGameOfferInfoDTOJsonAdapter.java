/*
 * Maps SessionGameOfferInfoDTO to and from a JSON object of five string keys. Every field is
 * optional in both directions: reading accepts null or absent values, and writing leaves out any
 * property that is null. Each key has its own nullSafe String adapter, all obtained from the same
 * Moshi instance.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class SessionGameOfferInfoDTOJsonAdapter extends JsonAdapter<SessionGameOfferInfoDTO> {
    /**
     * The array order fixes the switch cases in fromJson, so inserting a name mid-list would shift
     * every later case.
     */
    private static final String[] NAMES = {
            "abbreviation",
            "name",
            "title",
            "description",
            "explainer_video_youtube_id"
    };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> abbreviationAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<String> explainerVideoIdAdapter;

    public SessionGameOfferInfoDTOJsonAdapter(Moshi moshi) {
        // nullSafe makes a JSON null read as a Java null and lets null be written, which is why no
        // field here is required.
        abbreviationAdapter = moshi.adapter(String.class).nullSafe();
        nameAdapter = moshi.adapter(String.class).nullSafe();
        titleAdapter = moshi.adapter(String.class).nullSafe();
        descriptionAdapter = moshi.adapter(String.class).nullSafe();
        explainerVideoIdAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public SessionGameOfferInfoDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Fields absent from the input are never set on this builder, so they keep whatever value
        // the builder starts with.
        SessionGameOfferInfoDTO.Builder builder = new $AutoValue_SessionGameOfferInfoDTO.Builder();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setAbbreviation(abbreviationAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setName(nameAdapter.fromJson(reader));
                    break;
                case 2:
                    builder.setTitle(titleAdapter.fromJson(reader));
                    break;
                case 3:
                    builder.setDescription(descriptionAdapter.fromJson(reader));
                    break;
                case 4:
                    // The "explainer_video_youtube_id" key is stored in the property that
                    // getExplainerVideoId returns.
                    builder.setExplainerVideoId(explainerVideoIdAdapter.fromJson(reader));
                    break;
                case -1:
                    // Skipping both the unmatched name and its value keeps the reader lined up on
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, SessionGameOfferInfoDTO dto) throws IOException {
        writer.beginObject();
        String abbreviation = dto.getAbbreviation();
        // Each optional field is written only when non-null, so {"title":"x"} round-trips without
        // gaining null-valued keys.
        if (abbreviation != null) {
            writer.name("abbreviation");
            abbreviationAdapter.toJson(writer, abbreviation);
        }
        String name = dto.getName();
        if (name != null) {
            writer.name("name");
            nameAdapter.toJson(writer, name);
        }
        String title = dto.getTitle();
        if (title != null) {
            writer.name("title");
            titleAdapter.toJson(writer, title);
        }
        String description = dto.getDescription();
        if (description != null) {
            writer.name("description");
            descriptionAdapter.toJson(writer, description);
        }
        String explainerVideoView = dto.getExplainerVideoId();
        if (explainerVideoView != null) {
            writer.name("explainer_video_youtube_id");
            explainerVideoIdAdapter.toJson(writer, explainerVideoView);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(SessionGameOfferInfoDTO)";
    }
}
