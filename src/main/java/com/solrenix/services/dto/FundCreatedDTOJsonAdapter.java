/*
 * Reads and writes FundCreatedDTO as a JSON object with one fund_id key. fromJson skips every
 * other key and builds the AutoValue class, leaving fundId null when the key is absent. toJson
 * always writes fund_id, so a null id makes the nonNull adapter throw.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class FundCreatedDTOJsonAdapter extends JsonAdapter<FundCreatedDTO> {

    private static final String[] NAMES = new String[]{"fund_id"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> fundIdAdapter;


    public FundCreatedDTOJsonAdapter(Moshi moshi) {
        // nonNull rejects an explicit JSON null for fund_id with a JsonDataException instead of
        // storing it.
        this.fundIdAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public FundCreatedDTO fromJson(JsonReader reader) throws IOException {
        String fundId = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    fundId = this.fundIdAdapter.fromJson(reader);
                    break;
                }
                // Unknown names are skipped together with their values so that parsing stays
                // aligned on the next key.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();

        return new AutoValue_FundCreatedDTO(fundId);
    }

    @Override
    public void toJson(JsonWriter writer, FundCreatedDTO value) throws IOException {
        writer.beginObject();

        writer.name("fund_id");
        this.fundIdAdapter.toJson(writer, value.getFundId());

        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(FundCreatedDTO)";
    }
}
