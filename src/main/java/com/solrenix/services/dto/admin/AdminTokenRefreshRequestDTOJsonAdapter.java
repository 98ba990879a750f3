/*
 * Converts AdminTokenRefreshRequestDTO to and from a JSON object whose only recognised key is
 * refresh_token. Every other key is skipped on read, and only that key is written.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AdminTokenRefreshRequestDTOJsonAdapter extends JsonAdapter<AdminTokenRefreshRequestDTO> {

    private static final String[] NAMES = new String[]{"refresh_token"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> refreshTokenAdapter;

    public AdminTokenRefreshRequestDTOJsonAdapter(final Moshi moshi) {
        // nonNull makes a JSON null for refresh_token throw a JsonDataException on read. It also
        // makes toJson throw if getRefreshToken() returns null.
        refreshTokenAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public AdminTokenRefreshRequestDTO fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Stays null if the object has no refresh_token key, and that null is passed directly to
        // the constructor below.
        String refreshToken = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    refreshToken = refreshTokenAdapter.fromJson(reader);
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new AutoValue_AdminTokenRefreshRequestDTO(refreshToken);
    }

    @Override
    public void toJson(final JsonWriter writer, final AdminTokenRefreshRequestDTO value) throws IOException {
        writer.beginObject();
        // The key is written on every call, with no null check beforehand, so a null token fails
        // in the adapter rather than being omitted.
        writer.name("refresh_token");
        refreshTokenAdapter.toJson(writer, value.getRefreshToken());
        writer.endObject();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(37);
        builder.append("JsonAdapter(").append("AdminTokenRefreshRequestDTO").append(")");
        return builder.toString();
    }

}
