/*
 * Reads and writes TransferTokenDTO as a JSON object with one key, "token", whose value must not
 * be null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class TransferTokenDTOJsonAdapter extends JsonAdapter<TransferTokenDTO> {
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<String> tokenAdapter;

    private static final String[] NAMES = new String[]{"token"};

    static {

        OPTIONS = JsonReader.Options.of(NAMES);
    }

    public TransferTokenDTOJsonAdapter(Moshi moshi) {
        // nonNull makes a JSON null token fail on read, and makes a null token() fail on write
        // instead of producing "token": null.
        this.tokenAdapter = moshi.adapter(String.class).nonNull();
    }

    public TransferTokenDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // If the key is absent, the token stays null and goes to the constructor as it is, because
        // the nonNull check only sees values that are present.
        String token = null;

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    token = this.tokenAdapter.fromJson(reader);
                    break;
                case -1:
                    // Other keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        return new AutoValue_TransferTokenDTO(token);
    }

    public void toJson(JsonWriter writer, TransferTokenDTO value) throws IOException {
        writer.beginObject();
        writer.name("token");
        this.tokenAdapter.toJson(writer, value.token());
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "TransferTokenDTO" + ")";
    }
}
