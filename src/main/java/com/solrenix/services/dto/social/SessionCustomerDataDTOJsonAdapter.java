/*
 * Reads and writes SessionCustomerDataDTO as a JSON object with one optional "autoplays" array.
 * The array is handed to a list adapter built for the element type, and the result is collected in
 * a builder.
 */
package com.solrenix.services.dto.social;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class SessionCustomerDataDTOJsonAdapter extends JsonAdapter<SessionCustomerDataDTO> {
    private static final String[] NAMES = {"autoplays",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<ImmutableList<SessionAutoplayDTO>> autoplaysAdapter;

    public SessionCustomerDataDTOJsonAdapter(Moshi moshi) {
        // The parameterized type gives Moshi the list's element type, so each element goes through
        // the SessionAutoplayDTO adapter. nullSafe lets "autoplays": null read as a null list.
        autoplaysAdapter = moshi.<ImmutableList<SessionAutoplayDTO>>adapter(Types
                .newParameterizedType(ImmutableList.class, SessionAutoplayDTO.class))
                .nullSafe();
    }

    @Override
    public SessionCustomerDataDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        SessionCustomerDataDTO.Builder builder = new $$AutoValue_SessionCustomerDataDTO.SessionCustomerDataDTOBuilder();

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    // If the key appears twice, the later array replaces the earlier one, because
                    // the setter overwrites.
                    builder.setAutoplays(autoplaysAdapter.fromJson(reader));
                    break;
                case -1:
                    // Any other key is skipped along with its whole value, nested arrays included,
                    // so unknown fields are tolerated.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, SessionCustomerDataDTO dto) throws IOException {
        writer.beginObject();
        ImmutableList<SessionAutoplayDTO> autoplays = dto.getAutoplays();
        // A null list is left out of the output, but a present empty list is still written as [].
        if (autoplays != null) {
            writer.name("autoplays");
            autoplaysAdapter.toJson(writer, autoplays);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(SessionCustomerDataDTO)";
    }
}
