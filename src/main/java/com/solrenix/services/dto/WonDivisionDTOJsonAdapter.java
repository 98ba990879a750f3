/*
 * Moshi adapter for WonDivisionDTO that reads and writes the two optional integer keys "rank" and
 * "count". Unknown keys are skipped and null values are left out when writing.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link WonDivisionDTO} values
 */
public final class WonDivisionDTOJsonAdapter extends JsonAdapter<WonDivisionDTO> {
    /**
     * The index of each name is its case number in fromJson.
     */
    private static final String[] NAMES = new String[]{
        "rank",
        "count"
    };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<Integer> rankAdapter;
    private final JsonAdapter<Integer> countAdapter;

    public WonDivisionDTOJsonAdapter(Moshi moshi) {
        // nullSafe lets a JSON null be read as a null Integer instead of failing.
        rankAdapter = moshi.adapter(Integer.class).nullSafe();
        countAdapter = moshi.adapter(Integer.class).nullSafe();
    }

    @Override
    public WonDivisionDTO fromJson(JsonReader reader) throws IOException {
        // A key that is missing leaves its local null, and a repeated key keeps the last value.
        reader.beginObject();
        Integer rank = null;
        Integer count = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    rank = rankAdapter.fromJson(reader);
                    continue;
                case 1:
                    count = countAdapter.fromJson(reader);
                    continue;
                // Consumes the unknown name and its whole value, including nested objects, so
                // parsing continues at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        return new AutoValue_WonDivisionDTO(rank, count);
    }

    @Override
    public void toJson(JsonWriter writer, WonDivisionDTO value) throws IOException {
        // A null rank or count is omitted rather than written, so {} and {"rank":null} both read
        // back as a division whose rank and count are null.
        writer.beginObject();
        Integer rank = value.getRank();
        if (rank != null) {
            writer.name("rank");
            rankAdapter.toJson(writer, rank);
        }
        Integer count = value.getCount();
        if (count != null) {
            writer.name("count");
            countAdapter.toJson(writer, count);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(WonDivisionDTO)";
    }
}
