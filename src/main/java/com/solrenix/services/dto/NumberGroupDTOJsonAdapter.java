/*
 * Converts NumberGroupDTO to and from a JSON object with keys "first", "last" and "sets"; the sets
 * go through the NumberSetDTO list adapter that Moshi supplies. Reading collects each known key
 * into a local, skips other keys and passes all three values to the constructor at the end.
 * Writing emits only non-null raw fields, so an absent bound stays absent instead of being written
 * as the 0 that getFirst and getLast show.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class NumberGroupDTOJsonAdapter extends JsonAdapter<NumberGroupDTO> {
    private static final String[] NAMES = {"first", "last", "sets"};
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<Integer> firstInternalAdapter;
    private final JsonAdapter<Integer> lastInternalAdapter;
    private final JsonAdapter<ImmutableList<NumberSetDTO>> numberSetDTOsAdapter;

    public NumberGroupDTOJsonAdapter(Moshi moshi) {
        firstInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        lastInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        // The parameterized type lets Moshi pick an ImmutableList adapter whose elements go
        // through the NumberSetDTO adapter.
        numberSetDTOsAdapter = moshi.<ImmutableList<NumberSetDTO>>adapter(Types.newParameterizedType(ImmutableList.class, NumberSetDTO.class)).nullSafe();
    }

    @Override
    public NumberGroupDTO fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        // Locals start as null, so the constructor receives null for any key the JSON lacks or
        // sets to null.
        Integer firstInternal = null;
        Integer lastInternal = null;
        ImmutableList<NumberSetDTO> numberSetDTOs = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
            case 0:
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                firstInternal = firstInternalAdapter.fromJson(reader);
                break;
            case 1:
                lastInternal = lastInternalAdapter.fromJson(reader);
                break;
            case 2:
                numberSetDTOs = numberSetDTOsAdapter.fromJson(reader);
                break;
            case -1:
                // Unknown field: skip its name and value
                reader.skipName();
                reader.skipValue();
                break;
            }
        }
        reader.endObject();
        // Argument order must match the constructor, first, last, then sets; the two Integers
        // would be swapped silently if reordered.
        return new AutoValue_NumberGroupDTO(firstInternal, lastInternal, numberSetDTOs);
    }

    @Override
    public void toJson(JsonWriter writer, NumberGroupDTO value) throws java.io.IOException {
        writer.beginObject();
        Integer firstInternal = value.getFirstInternal();
        if (firstInternal != null) {
            writer.name("first");
            firstInternalAdapter.toJson(writer, firstInternal);
        }

        Integer lastInternal = value.getLastInternal();
        if (lastInternal != null) {
            writer.name("last");
            lastInternalAdapter.toJson(writer, lastInternal);
        }

        ImmutableList<NumberSetDTO> numberSetDTOs = value.getNumberSetDTOs();
        if (numberSetDTOs != null) {
            writer.name("sets");
            numberSetDTOsAdapter.toJson(writer, numberSetDTOs);
        }

        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("NumberGroupDTO").append(")").toString();
    }

    static {
        OPTIONS = JsonReader.Options.of(NAMES);
    }
}
