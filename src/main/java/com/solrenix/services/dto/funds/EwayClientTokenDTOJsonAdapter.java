/*
 * Reads and writes EwayClientTokenDTO as a JSON object with public_key and environment members.
 * The public key must be non-null in both directions. Environment may be null or absent: fromJson
 * leaves it null, and toJson leaves its member out entirely.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link EwayClientTokenDTO}.
 */
public final class EwayClientTokenDTOJsonAdapter extends JsonAdapter<EwayClientTokenDTO> {

    private static final String[] NAMES = {"public_key", "environment"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> publicKeyAdapter;
    private final JsonAdapter<String> environmentAdapter;

    public EwayClientTokenDTOJsonAdapter(Moshi moshi) {
        publicKeyAdapter = moshi.adapter(String.class).nonNull();
        // nullSafe lets a JSON null for environment read back as null instead of failing. The
        // public key adapter above is nonNull and throws JsonDataException on a null in either
        // direction.
        environmentAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public EwayClientTokenDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String publicKey = null;
        String environment = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    publicKey = publicKeyAdapter.fromJson(reader);
                    break;
                case 1:
                    environment = environmentAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AutoValue_EwayClientTokenDTO(publicKey, environment);
    }

    @Override
    public void toJson(JsonWriter writer, EwayClientTokenDTO value) throws IOException {
        writer.beginObject();
        writer.name("public_key");
        publicKeyAdapter.toJson(writer, value.getPublicKey());
        // Writing environment only when it is non-null means a DTO whose environment is null
        // serialises with public_key alone. Reading that output back gives null again, so the
        // round trip keeps the value.
        String _data = value.getEnvironment();
        if (_data != null) {
            writer.name("environment");
            environmentAdapter.toJson(writer, _data);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "EwayClientTokenDTO" + ")";
    }
}
