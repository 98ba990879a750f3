/*
 * Maps TransferDetailsDTO to and from a JSON object with the single key "receipt", filling a
 * builder on read instead of collecting values in locals.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class TransferDetailsDTOJsonAdapter extends JsonAdapter<TransferDetailsDTO> {
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<String> receiptIdAdapter;

    private static final String[] NAMES = new String[]{"receipt"};

    static {

        OPTIONS = JsonReader.Options.of(NAMES);
    }

    public TransferDetailsDTOJsonAdapter(Moshi moshi) {
        this.receiptIdAdapter = moshi.adapter(String.class).nullSafe();
    }

    public TransferDetailsDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // The builder is created before the loop; if "receipt" never appears, setReceiptId is
        // never called before build.
        TransferDetailsDTO.TransferDetailsBuilder b = TransferDetailsDTO.builder();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    // Because the delegate is nullSafe, an explicit JSON null reaches the setter
                    // as null.
                    b.setReceiptId(this.receiptIdAdapter.fromJson(reader));
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        return b.build();
    }

    public void toJson(JsonWriter writer, TransferDetailsDTO value) throws IOException {
        writer.beginObject();
        String v;
        v = value.getReceiptId();
        // A null receipt writes an empty object, {}, rather than a receipt key with a null value.
        if (v != null) {
            writer.name("receipt");
            this.receiptIdAdapter.toJson(writer, v);
        }

        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "TransferDetailsDTO" + ")";
    }
}
