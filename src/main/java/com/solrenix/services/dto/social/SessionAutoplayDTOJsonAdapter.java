/*
 * Converts between a JSON object with "status" and "number_of_shares" keys and a
 * SessionAutoplayDTO. Each key is read through its own delegate adapter into a builder, and the
 * same keys are written back. The status is required in both directions, while the share count is
 * optional.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class SessionAutoplayDTOJsonAdapter extends JsonAdapter<SessionAutoplayDTO> {
    /**
     * selectName returns a name's position in this array, so index 0 selects the status case and
     * index 1 the share-count case in fromJson's switch.
     */
    private static final String[] NAMES = {"status", "number_of_shares",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<AutoplayStatus> statusAdapter;
    private final JsonAdapter<Integer> numberOfSharesAdapter;

    public SessionAutoplayDTOJsonAdapter(Moshi moshi) {
        // nonNull makes a JSON null status on read, or a null status on write, throw instead of
        // passing through.
        statusAdapter = moshi.adapter(AutoplayStatus.class).nonNull();
        numberOfSharesAdapter = moshi.adapter(Integer.class).nullSafe();
    }

    @Override
    public SessionAutoplayDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        SessionAutoplayDTO.Builder builder = new AutoValue_SessionAutoplayDTO.Builder();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setStatus(statusAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setNumberOfShares(numberOfSharesAdapter.fromJson(reader));
                    break;
                case -1:
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value; this lets unknown keys pass without breaking the parse.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, SessionAutoplayDTO dto) throws IOException {
        writer.beginObject();
        writer.name("status");
        statusAdapter.toJson(writer, dto.getStatus());
        Integer numberOfShares = dto.getNumberOfShares();
        // A null count is left out entirely rather than written as "number_of_shares": null, and
        // reading treats both forms alike.
        if (numberOfShares != null) {
            writer.name("number_of_shares");
            numberOfSharesAdapter.toJson(writer, numberOfShares);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(SessionAutoplayDTO)";
    }
}
