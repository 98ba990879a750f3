/*
 * Converts a recurring purchase to and from a JSON object with an id and a raw type string. Both
 * fields use null-safe adapters. As a result, a JSON null and a missing key both read as null, and
 * a null field is left out of the output instead of being written as null. fromJson passes the two
 * values to AutoValue_RecurringPurchaseDTO, and toJson reads them back through the DTO getters.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class RecurringPurchaseDTOJsonAdapter extends JsonAdapter<RecurringPurchaseDTO> {
    private static final String[] NAMES = {"id", "type"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    /**
     * Null-safe, so an explicit "id": null reads as null instead of failing.
     */
    private final JsonAdapter<String> IDAdapter;
    private final JsonAdapter<String> typeRawAdapter;

    public RecurringPurchaseDTOJsonAdapter(Moshi moshi) {
        this.IDAdapter = moshi.adapter(String.class).nullSafe();
        this.typeRawAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public RecurringPurchaseDTO fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // Each value stays null until its key appears, and a repeated key overwrites the earlier
        // value.
        String typeRaw = null;
        String id = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(OPTIONS);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                id = this.IDAdapter.fromJson(jsonReader);
            } else if (index == 1) {
                typeRaw = this.typeRawAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // The id comes first here, matching the constructor's parameter order rather than the
        // order the locals are declared in.
        return new AutoValue_RecurringPurchaseDTO(id, typeRaw);
    }

    @Override
    public void toJson(JsonWriter writer, RecurringPurchaseDTO recurringPurchaseDTO) throws IOException {
        writer.beginObject();
        String id = recurringPurchaseDTO.getID();
        if (id != null) {
            writer.name("id");
            this.IDAdapter.toJson(writer, id);
        }
        String typeRaw = recurringPurchaseDTO.getTypeRaw();
        // A null type is left out, so a round trip turns an explicit JSON null into an absent key.
        if (typeRaw != null) {
            writer.name("type");
            this.typeRawAdapter.toJson(writer, typeRaw);
        }
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "RecurringPurchaseDTO" + ")";
    }
}
