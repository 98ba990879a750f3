/*
 * Converts a ModifyCartItemDTO to and from a JSON object with one optional "recurring_purchase"
 * field, whose value goes through the RecurringPurchaseOptionsDTO adapter that Moshi supplies.
 * Reading walks the object's keys, keeps the last value seen for that key, skips all other keys
 * and passes the result to the one-argument constructor. Writing emits the key only when the value
 * is non-null, so an unset value round-trips as {}.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class ModifyCartItemDTOJsonAdapter extends JsonAdapter<ModifyCartItemDTO> {
    private static final String[] NAMES = {"recurring_purchase"};
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<RecurringPurchaseOptionsDTO> setRecurringPurchaseAdapter;

    public ModifyCartItemDTOJsonAdapter(Moshi moshi) {
        // nullSafe makes a JSON null read as null and a null value write as JSON null, so neither
        // case reaches the delegate adapter.
        setRecurringPurchaseAdapter = moshi.adapter(RecurringPurchaseOptionsDTO.class).nullSafe();
    }

    @Override
    public ModifyCartItemDTO fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        RecurringPurchaseOptionsDTO setRecurringPurchase = null;
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in NAMES, or -1 for any other key
            // without consuming it, so case 0 must stay tied to NAMES[0].
            switch (reader.selectName(OPTIONS)) {
            case 0:
                setRecurringPurchase = setRecurringPurchaseAdapter.fromJson(reader);
                break;
            case -1:
                // Unknown field: skip its name and value
                reader.skipName();
                reader.skipValue();
                break;
            }
        }
        reader.endObject();
        return new AutoValue_ModifyCartItemDTO(setRecurringPurchase);
    }

    @Override
    public void toJson(JsonWriter writer, ModifyCartItemDTO value) throws java.io.IOException {
        writer.beginObject();
        RecurringPurchaseOptionsDTO setRecurringPurchase = value.setRecurringPurchase();
        if (setRecurringPurchase != null) {
            writer.name("recurring_purchase");
            setRecurringPurchaseAdapter.toJson(writer, setRecurringPurchase);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("ModifyCartItemDTO").append(")").toString();
    }

    static {
        OPTIONS = JsonReader.Options.of(NAMES);
    }
}
