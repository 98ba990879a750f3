/*
 * Reads and writes OrderPrizeGenericDTO as a JSON object that holds only "type", ignoring any
 * other key on input.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

public final class OrderPrizeGenericDTOJsonAdapter extends JsonAdapter<OrderPrizeGenericDTO> {
    private static final String[] NAMES = {"type"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> typeRawAdapter;

    public OrderPrizeGenericDTOJsonAdapter(Moshi moshi) {
        // nonNull makes a JSON null type throw on read, and a null getTypeRaw throw on write.
        typeRawAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public OrderPrizeGenericDTO fromJson(JsonReader reader) throws IOException {
        String typeRaw = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    typeRaw = typeRawAdapter.fromJson(reader);
                    break;
                // selectName does not consume a key it fails to match, so the name is skipped
                // first and then its whole value, nested or not.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // If "type" never appeared in the object, typeRaw is still null here.
        return new AutoValue_OrderPrizeGenericDTO(typeRaw);
    }

    @Override
    public void toJson(JsonWriter writer, OrderPrizeGenericDTO value) throws IOException {
        writer.beginObject();
        // The output always has exactly one key; for example, a value whose getTypeRaw is "x" is
        // written as {"type":"x"}.
        writer.name("type");
        typeRawAdapter.toJson(writer, value.getTypeRaw());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "OrderPrizeGenericDTO" + ")";
    }
}
