/*
 * Moshi adapter that maps PasswordRecoveryRequestDTO to the one-key object {"email": ...} and
 * back, ignoring unknown keys when reading.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

public final class PasswordRecoveryRequestDTOJsonAdapter extends JsonAdapter<PasswordRecoveryRequestDTO> {
    private static final String[] NAMES = {"email"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> emailAdapter;

    public PasswordRecoveryRequestDTOJsonAdapter(Moshi moshi) {
        // nonNull makes {"email":null} throw on read and a null getEmail throw on write. An object
        // with no email key at all still yields null.
        emailAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public PasswordRecoveryRequestDTO fromJson(JsonReader reader) throws IOException {
        String email = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    email = emailAdapter.fromJson(reader);
                    break;
                // selectName returns -1 and leaves an unmatched name unread, so both the name and
                // its value are skipped here.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new AutoValue_PasswordRecoveryRequestDTO(email);
    }

    @Override
    public void toJson(JsonWriter writer, PasswordRecoveryRequestDTO value) throws IOException {
        writer.beginObject();
        writer.name("email");
        // The email key is always written, so the output has exactly one key.
        emailAdapter.toJson(writer, value.getEmail());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "PasswordRecoveryRequestDTO" + ")";
    }
}
