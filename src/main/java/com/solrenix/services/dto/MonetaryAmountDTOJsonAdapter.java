/*
 * Converts MonetaryAmountDTO to and from a JSON object with optional "currency" and "amount" keys,
 * each handled by a null-safe Moshi adapter for Currency or BigDecimal. Reading fills a fresh
 * builder field by field, and a repeated key overwrites the earlier value. Writing emits the raw
 * internal fields, so a missing amount stays absent in the output instead of becoming 0.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.math.BigDecimal;
import java.util.Currency;

public final class MonetaryAmountDTOJsonAdapter extends JsonAdapter<MonetaryAmountDTO> {
    private static final String[] NAMES = {"currency", "amount"};
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<Currency> currencyInternalAdapter;
    private final JsonAdapter<BigDecimal> amountInternalAdapter;

    public MonetaryAmountDTOJsonAdapter(Moshi moshi) {
        currencyInternalAdapter = moshi.adapter(Currency.class).nullSafe();
        amountInternalAdapter = moshi.adapter(BigDecimal.class).nullSafe();
    }

    @Override
    public MonetaryAmountDTO fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        // Starts from an empty builder, so a key absent from the JSON leaves that field unset
        // rather than applying the defaults that getAmount and getCurrency return.
        MonetaryAmountDTO.MonetaryAmountBuilder builder = new $AutoValue_MonetaryAmountDTO.Builder();
        while (reader.hasNext()) {
            // Case numbers are indexes into NAMES: 0 is currency and 1 is amount, and they must
            // change together with that array.
            switch (reader.selectName(OPTIONS)) {
            case 0:
                builder.setCurrencyInternal(currencyInternalAdapter.fromJson(reader));
                break;
            case 1:
                builder.setAmountInternal(amountInternalAdapter.fromJson(reader));
                break;
            case -1:
                // Unknown field: skip its name and value
                reader.skipName();
                reader.skipValue();
                break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, MonetaryAmountDTO value) throws java.io.IOException {
        writer.beginObject();
        Currency currencyInternal = value.getCurrencyInternal();
        if (currencyInternal != null) {
            writer.name("currency");
            currencyInternalAdapter.toJson(writer, currencyInternal);
        }

        BigDecimal amountInternal = value.getAmountInternal();
        if (amountInternal != null) {
            writer.name("amount");
            amountInternalAdapter.toJson(writer, amountInternal);
        }

        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("MonetaryAmountDTO").append(")").toString();
    }

    static {
        OPTIONS = JsonReader.Options.of(NAMES);
    }
}
