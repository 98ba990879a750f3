/*
 * Converts AdminCustomerDetailsDTO to and from a JSON object with eleven keys, using one Moshi
 * adapter per property, all fetched once in the constructor. Reading walks the object key by key,
 * matches each key against a fixed table and stores the decoded value in a local. It builds the
 * value object from all eleven locals once the object ends. Writing emits the keys in table order
 * and leaves out any property whose value is null, so a missing key and an explicit JSON null both
 * read back as null.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import org.joda.time.LocalDate;

import java.io.IOException;

public final class AdminCustomerDetailsDTOJsonAdapter extends JsonAdapter<AdminCustomerDetailsDTO> {

    /**
     * JSON key table. Each key's position is its case number in fromJson, so reordering, inserting
     * or removing an entry must be mirrored in the switch. The keys firstname, lastname and
     * postcode are all lower case, unlike the Java property names they fill.
     */
    private static final String[] NAMES = new String[]{"title", "firstname", "email", "lastname", "phone", "dob", "address", "suburb", "state", "postcode", "country"};

    /**
     * Prepared once from NAMES so that selectName can match the keys of every object this adapter
     * reads.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> titleAdapter;
    private final JsonAdapter<String> firstNameAdapter;
    private final JsonAdapter<String> emailAdapter;
    private final JsonAdapter<String> lastNameAdapter;
    private final JsonAdapter<String> phoneAdapter;
    private final JsonAdapter<LocalDate> dobAdapter;
    private final JsonAdapter<String> addressAdapter;
    private final JsonAdapter<String> suburbAdapter;
    private final JsonAdapter<String> stateAdapter;
    private final JsonAdapter<String> postCodeAdapter;
    private final JsonAdapter<String> countryAdapter;

    public AdminCustomerDetailsDTOJsonAdapter(final Moshi moshi) {
        // Each property adapter is wrapped with nullSafe, so a JSON null decodes to null, and a
        // null is written as JSON null instead of reaching the String or LocalDate adapter.
        titleAdapter = moshi.adapter(String.class).nullSafe();
        firstNameAdapter = moshi.adapter(String.class).nullSafe();
        emailAdapter = moshi.adapter(String.class).nullSafe();
        lastNameAdapter = moshi.adapter(String.class).nullSafe();
        phoneAdapter = moshi.adapter(String.class).nullSafe();
        dobAdapter = moshi.adapter(LocalDate.class).nullSafe();
        addressAdapter = moshi.adapter(String.class).nullSafe();
        suburbAdapter = moshi.adapter(String.class).nullSafe();
        stateAdapter = moshi.adapter(String.class).nullSafe();
        postCodeAdapter = moshi.adapter(String.class).nullSafe();
        countryAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public AdminCustomerDetailsDTO fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Every local starts as null, so a key that never appears in the object leaves its
        // property null in the result.
        String title = null;
        String firstName = null;
        String email = null;
        String lastName = null;
        String phone = null;
        LocalDate dob = null;
        String address = null;
        String suburb = null;
        String state = null;
        String postCode = null;
        String country = null;
        // Keys may arrive in any order. A key that appears twice overwrites the earlier value, so
        // the last occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    title = titleAdapter.fromJson(reader);
                    break;
                case 1:
                    firstName = firstNameAdapter.fromJson(reader);
                    break;
                case 2:
                    email = emailAdapter.fromJson(reader);
                    break;
                case 3:
                    lastName = lastNameAdapter.fromJson(reader);
                    break;
                case 4:
                    phone = phoneAdapter.fromJson(reader);
                    break;
                case 5:
                    dob = dobAdapter.fromJson(reader);
                    break;
                case 6:
                    address = addressAdapter.fromJson(reader);
                    break;
                case 7:
                    suburb = suburbAdapter.fromJson(reader);
                    break;
                case 8:
                    state = stateAdapter.fromJson(reader);
                    break;
                case 9:
                    postCode = postCodeAdapter.fromJson(reader);
                    break;
                case 10:
                    country = countryAdapter.fromJson(reader);
                    break;
                // selectName returns -1 for a key not in NAMES and does not consume it. The name
                // is therefore skipped first, then its value of any shape, which leaves the reader
                // positioned on the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Arguments go in the order title, firstName, email, lastName, phone, dob, address,
        // suburb, state, postCode, country. Swapping two String arguments would still compile but
        // would put values into the wrong fields.
        return new AutoValue_AdminCustomerDetailsDTO(title, firstName, email, lastName, phone, dob, address, suburb, state, postCode, country);
    }

    @Override
    public void toJson(final JsonWriter writer, final AdminCustomerDetailsDTO value) throws IOException {
        writer.beginObject();
        // Each property is written only when it is non-null. For a DTO with only email and dob
        // set, the output is an object with just the email and dob keys, in NAMES order whichever
        // were set.
        String title = value.getTitle();
        if (title != null) {
            writer.name("title");
            titleAdapter.toJson(writer, title);
        }
        String firstName = value.getFirstName();
        if (firstName != null) {
            writer.name("firstname");
            firstNameAdapter.toJson(writer, firstName);
        }
        String email = value.getEmail();
        if (email != null) {
            writer.name("email");
            emailAdapter.toJson(writer, email);
        }
        String lastName = value.getLastName();
        if (lastName != null) {
            writer.name("lastname");
            lastNameAdapter.toJson(writer, lastName);
        }
        String phone = value.getPhone();
        if (phone != null) {
            writer.name("phone");
            phoneAdapter.toJson(writer, phone);
        }
        LocalDate dob = value.getDob();
        if (dob != null) {
            writer.name("dob");
            dobAdapter.toJson(writer, dob);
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
        String postCode = value.getPostCode();
        if (postCode != null) {
            writer.name("postcode");
            postCodeAdapter.toJson(writer, postCode);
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
        // The result is always JsonAdapter(AdminCustomerDetailsDTO), 36 characters, which fits the
        // initial capacity of 39.
        final StringBuilder builder = new StringBuilder(39);
        builder.append("JsonAdapter(").append("AdminCustomerDetailsDTO").append(")");
        return builder.toString();
    }

}
