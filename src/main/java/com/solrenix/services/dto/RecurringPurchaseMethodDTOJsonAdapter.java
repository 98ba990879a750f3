/*
 * Converts a recurring purchase method to and from a JSON object. The key is required through a
 * non-null adapter. The name, description and disabled flag use null-safe adapters. fromJson
 * gathers the four values into locals and passes them to AutoValue_RecurringPurchaseMethodDTO.
 * toJson always writes the key and leaves out any other field that is null. Because a null
 * disabled flag is left out, a method read without "disabled" is written back without it as well.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class RecurringPurchaseMethodDTOJsonAdapter extends JsonAdapter<RecurringPurchaseMethodDTO> {
    /**
     * This order, not the order of the fields below, sets the index each branch in fromJson tests.
     */
    private static final String[] NAMES = {"recurring_purchase_method_key", "recurring_purchase_method_name", "recurring_purchase_method_description", "disabled"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> getDescriptionAdapter;
    private final JsonAdapter<String> getKeyAdapter;
    private final JsonAdapter<String> getNameAdapter;
    private final JsonAdapter<Boolean> isDisabledInternalAdapter;

    public RecurringPurchaseMethodDTOJsonAdapter(Moshi moshi) {
        // Non-null: a JSON null key fails the read, but an absent key still leaves the key null.
        this.getKeyAdapter = moshi.adapter(String.class).nonNull();
        this.getNameAdapter = moshi.adapter(String.class).nullSafe();
        this.getDescriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.isDisabledInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    }

    @Override
    public RecurringPurchaseMethodDTO fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String key = null;
        String name = null;
        String description = null;
        // Kept as a Boolean so that absence stays distinguishable from false until isDisabled
        // collapses it.
        Boolean disabled = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(OPTIONS);
            // An unknown key must be consumed as a name and then a value, or the next selectName
            // would see a value where it expects a name.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                key = this.getKeyAdapter.fromJson(jsonReader);
            } else if (index == 1) {
                name = this.getNameAdapter.fromJson(jsonReader);
            } else if (index == 2) {
                description = this.getDescriptionAdapter.fromJson(jsonReader);
            } else if (index == 3) {
                disabled = this.isDisabledInternalAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // The arguments follow the constructor's order of key, name, description and disabled.
        return new AutoValue_RecurringPurchaseMethodDTO(key, name, description, disabled);
    }

    @Override
    public void toJson(JsonWriter writer, RecurringPurchaseMethodDTO recurringPurchaseMethodDTO) throws IOException {
        writer.beginObject();
        writer.name("recurring_purchase_method_key");
        // Written without a null check, so a method with a null key fails serialization at this
        // point.
        this.getKeyAdapter.toJson(writer, recurringPurchaseMethodDTO.getKey());
        String name = recurringPurchaseMethodDTO.getName();
        if (name != null) {
            writer.name("recurring_purchase_method_name");
            this.getNameAdapter.toJson(writer, name);
        }
        String description = recurringPurchaseMethodDTO.getDescription();
        if (description != null) {
            writer.name("recurring_purchase_method_description");
            this.getDescriptionAdapter.toJson(writer, description);
        }
        // The raw getter is read rather than isDisabled, so null stays null and the field is left
        // out rather than written as false.
        Boolean isDisabledInternal = recurringPurchaseMethodDTO.isDisabledInternal();
        if (isDisabledInternal != null) {
            writer.name("disabled");
            this.isDisabledInternalAdapter.toJson(writer, isDisabledInternal);
        }
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "RecurringPurchaseMethodDTO" + ")";
    }
}
