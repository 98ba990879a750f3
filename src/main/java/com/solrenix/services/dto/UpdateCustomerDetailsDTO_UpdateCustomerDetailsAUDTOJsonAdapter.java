/*
 * Converts an AU customer-details update to and from a JSON object with seven optional string
 * keys, using Moshi. The static NAMES table fixes each key's index, fromJson maps that index to a
 * local through a switch, and then builds the value from the locals. toJson walks the same keys in
 * the same order and writes only the non-null ones.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO} values
 */
public final class UpdateCustomerDetailsDTO_UpdateCustomerDetailsAUDTOJsonAdapter extends JsonAdapter<UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO> {
    /**
     * The position of each name is the case number in fromJson's switch, so inserting or
     * reordering names means renumbering those cases.
     */
    private static final String[] NAMES = new String[]{
        "email",
        "phone",
        "address",
        "suburb",
        "state",
        "postcode",
        "country"
    };
    /**
     * Built once and shared, so selectName can match key bytes without allocating a string for
     * every key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> emailAdapter;
    private final JsonAdapter<String> phoneAdapter;
    private final JsonAdapter<String> addressAdapter;
    private final JsonAdapter<String> suburbAdapter;
    private final JsonAdapter<String> stateAdapter;
    private final JsonAdapter<String> postcodeAdapter;
    private final JsonAdapter<String> countryAdapter;

    /**
     * nullSafe makes a JSON null read as null and lets a null be written, instead of failing
     * inside the String adapter.
     */
    public UpdateCustomerDetailsDTO_UpdateCustomerDetailsAUDTOJsonAdapter(Moshi moshi) {
        emailAdapter = moshi.adapter(String.class).nullSafe();
        phoneAdapter = moshi.adapter(String.class).nullSafe();
        addressAdapter = moshi.adapter(String.class).nullSafe();
        suburbAdapter = moshi.adapter(String.class).nullSafe();
        stateAdapter = moshi.adapter(String.class).nullSafe();
        postcodeAdapter = moshi.adapter(String.class).nullSafe();
        countryAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO fromJson(JsonReader reader) throws IOException {
        // Every local starts null, so a key absent from the input reaches the constructor as null.
        reader.beginObject();
        String email = null;
        String phone = null;
        String address = null;
        String suburb = null;
        String state = null;
        String postcode = null;
        String country = null;
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the index of the key in NAMES, or -1 for a key not in the table.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    email = emailAdapter.fromJson(reader);
                    continue;
                case 1:
                    phone = phoneAdapter.fromJson(reader);
                    continue;
                case 2:
                    address = addressAdapter.fromJson(reader);
                    continue;
                case 3:
                    suburb = suburbAdapter.fromJson(reader);
                    continue;
                case 4:
                    state = stateAdapter.fromJson(reader);
                    continue;
                case 5:
                    postcode = postcodeAdapter.fromJson(reader);
                    continue;
                case 6:
                    country = countryAdapter.fromJson(reader);
                    continue;
                // Unknown keys are consumed, name then value, so the reader stays positioned on
                // the next key and extra fields in the input are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        return new AutoValue_UpdateCustomerDetailsDTO_UpdateCustomerDetailsAUDTO(email, phone, address, suburb, state, postcode, country);
    }

    @Override
    public void toJson(JsonWriter writer,
        UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO value) throws IOException {
        // Null fields are left out rather than written as null; reading that output back gives
        // null for them again, so a round trip keeps the value.
        writer.beginObject();
        String email = value.getEmail();
        if (email != null) {
            writer.name("email");
            emailAdapter.toJson(writer, email);
        }
        String phone = value.getPhone();
        if (phone != null) {
            writer.name("phone");
            phoneAdapter.toJson(writer, phone);
        }
        String address = value.getAddress();
        if (address != null) {
            writer.name("address");
            addressAdapter.toJson(writer, address);
        }
        String suburb = value.getSuburb();
        if (suburb != null) {
            writer.name("suburb");
            suburbAdapter.toJson(writer, suburb);
        }
        String state = value.getState();
        if (state != null) {
            writer.name("state");
            stateAdapter.toJson(writer, state);
        }
        String postcode = value.getPostcode();
        if (postcode != null) {
            writer.name("postcode");
            postcodeAdapter.toJson(writer, postcode);
        }
        String country = value.getCountry();
        if (country != null) {
            writer.name("country");
            countryAdapter.toJson(writer, country);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(UpdateCustomerDetailsDTO.UpdateCustomerDetailsAUDTO)";
    }
}
