/*
 * Moshi adapter for OrderPrizeUnknownDTO that keeps only the "type" key. It skips every other key
 * on input and writes an object holding just type.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

public final class OrderPrizeUnknownDTOJsonAdapter extends JsonAdapter<OrderPrizeUnknownDTO> {
    private static final String[] NAMES = {"type"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> typeRawAdapter;

    public OrderPrizeUnknownDTOJsonAdapter(Moshi moshi) {
        // nonNull means a JSON null type, or a null getTypeRaw on write, throws instead of passing
        // through.
        typeRawAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public OrderPrizeUnknownDTO fromJson(JsonReader reader) throws IOException {
        String typeRaw = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    typeRaw = typeRawAdapter.fromJson(reader);
                    break;
                // An unmatched key returns -1 with its name still unread, so both skipName and
                // skipValue are needed. A nested object under such a key is discarded whole.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // typeRaw is null here when the object had no type key.
        return new AutoValue_OrderPrizeUnknownDTO(typeRaw);
    }

    @Override
    public void toJson(JsonWriter writer, OrderPrizeUnknownDTO value) throws IOException {
        writer.beginObject();
        writer.name("type");
        typeRawAdapter.toJson(writer, value.getTypeRaw());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "OrderPrizeUnknownDTO" + ")";
    }
}
