/*
 * Reads and writes TicketNumberSetDTO as a JSON object with optional "name" and "numbers" keys.
 * Each key has a nullSafe adapter fetched once in the constructor.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class TicketNumberSetDTOJsonAdapter extends JsonAdapter<TicketNumberSetDTO> {
    /**
     * Index 0 maps to name and index 1 to numbers in fromJson's switch, so this order must match
     * the case numbers.
     */
    private static final String[] NAMES = {"name", "numbers"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<ImmutableList<String>> numberAdapter;

    public TicketNumberSetDTOJsonAdapter(Moshi moshi) {
        this.nameAdapter = moshi.adapter(String.class).nullSafe();
        // The parameterized type yields an adapter for an ImmutableList of String, so each element
        // of the "numbers" array is read as a string.
        this.numberAdapter = moshi.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
    }

    /**
     * A missing key leaves its variable null, and a repeated key keeps its last value. Unknown
     * keys are skipped: {"name":"A","extra":{}} yields name A and a null number list.
     */
    @Override public TicketNumberSetDTO fromJson(JsonReader reader) throws IOException {
        String name = null;
        ImmutableList<String> number = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    name = nameAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    number = numberAdapter.fromJson(reader);
                    break;
                }
                // selectName leaves an unmatched key unconsumed, so it is skipped before its
                // value.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return new AutoValue_TicketNumberSetDTO(name, number);
    }

    /**
     * Null properties are omitted, so a set with both properties null is written as {}.
     */
    @Override public void toJson(JsonWriter writer, TicketNumberSetDTO src) throws IOException {
        writer.beginObject();
        String name = src.getName();
        if (name != null) {
            writer.name("name");
            nameAdapter.toJson(writer, name);
        }
        ImmutableList<String> number = src.getNumber();
        if (number != null) {
            writer.name("numbers");
            numberAdapter.toJson(writer, number);
        }
        writer.endObject();
    }

    @Override public String toString() {
        return "JsonAdapter(" + "TicketNumberSetDTO" + ")";
    }
}
