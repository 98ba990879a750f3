/*
 * Reads and writes RumbleActionPlayLink as a JSON object with keys "c" and "v", both always
 * written. Reading matches keys by their index in NAMES, skips anything else, and hands the
 * collected values to the value class constructor.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class RumbleActionPlayLinkJsonAdapter extends JsonAdapter<RumbleActionPlayLink> {
    private static final String[] NAMES = {"c", "v"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> campaignIdAdapter;
    private final JsonAdapter<Integer> versionAdapter;

    public RumbleActionPlayLinkJsonAdapter(Moshi moshi) {
        this.campaignIdAdapter = moshi.adapter(String.class).nonNull();
        // Integer.TYPE is the primitive int type; nonNull makes a JSON null for "v" throw rather
        // than reach the int local.
        this.versionAdapter = moshi.adapter(Integer.TYPE).nonNull();
    }

    public RumbleActionPlayLink fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String campaignId = null;
        // Example: {"c":"x"} leaves version at 0, while {"v":2} leaves campaignId null and the
        // constructor throws NullPointerException.
        int version = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    campaignId = this.campaignIdAdapter.fromJson(reader);
                    break;

                case 1:
                    version = this.versionAdapter.fromJson(reader);
                    break;

                // An unmatched key is skipped along with its value, so extra fields in the input
                // are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
            }
        }
        reader.endObject();
        return new AutoValue_RumbleActionPlayLink(campaignId, version);
    }

    public void toJson(JsonWriter writer, RumbleActionPlayLink value) throws IOException {
        writer.beginObject();
        writer.name("c");
        this.campaignIdAdapter.toJson(writer, value.campaignId());
        writer.name("v");
        this.versionAdapter.toJson(writer, Integer.valueOf(value.version()));
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "RumbleActionPlayLink" + ")";
    }
}
