/*
 * Converts NumberSetDTO to and from a JSON object with keys name, count, numbers and
 * partial_result, each through a null-safe Moshi adapter. Reading fills the builder from
 * NumberSetDTO.builder(), which presets nothing, so keys absent from the JSON stay unset. Unknown
 * keys are skipped, and a repeated key keeps its last value. Writing emits only keys whose raw
 * value is non-null, so a missing count or partial_result stays absent instead of being written as
 * 0 or false.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class NumberSetDTOJsonAdapter extends JsonAdapter<NumberSetDTO> {
    private static final String[] NAMES = {"name", "count", "numbers", "partial_result"};
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<Integer> countInternalAdapter;
    private final JsonAdapter<ImmutableList<NumberDTO>> numbersAdapter;
    private final JsonAdapter<Boolean> isPartialResultInternalAdapter;

    public NumberSetDTOJsonAdapter(Moshi moshi) {
        nameAdapter = moshi.adapter(String.class).nullSafe();
        countInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        // Each element of "numbers" goes through the NumberDTO adapter that Moshi resolves for the
        // element type.
        numbersAdapter = moshi.<ImmutableList<NumberDTO>>adapter(Types.newParameterizedType(ImmutableList.class, NumberDTO.class)).nullSafe();
        isPartialResultInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    }

    @Override
    public NumberSetDTO fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        NumberSetDTO.NumberSetBuilder builder = NumberSetDTO.builder();
        while (reader.hasNext()) {
            // Case numbers index NAMES, from 0 for name to 3 for partial_result, and must change
            // together with that array.
            switch (reader.selectName(OPTIONS)) {
            case 0:
                builder.setName(nameAdapter.fromJson(reader));
                break;
            case 1:
                // An explicit JSON null is passed on as null, which getCount later reads as 0.
                builder.setCount(countInternalAdapter.fromJson(reader));
                break;
            case 2:
                builder.setNumbers(numbersAdapter.fromJson(reader));
                break;
            case 3:
                // A JSON null here is likewise kept as null and read as false by isPartialResult.
                builder.setPartialResult(isPartialResultInternalAdapter.fromJson(reader));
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
    public void toJson(JsonWriter writer, NumberSetDTO value) throws java.io.IOException {
        writer.beginObject();
        String name = value.getName();
        if (name != null) {
            writer.name("name");
            nameAdapter.toJson(writer, name);
        }

        Integer countInternal = value.getCountInternal();
        if (countInternal != null) {
            writer.name("count");
            countInternalAdapter.toJson(writer, countInternal);
        }

        ImmutableList<NumberDTO> numbers = value.getNumbers();
        if (numbers != null) {
            writer.name("numbers");
            numbersAdapter.toJson(writer, numbers);
        }

        Boolean isPartialResultInternal = value.getIsPartialResultInternal();
        if (isPartialResultInternal != null) {
            writer.name("partial_result");
            isPartialResultInternalAdapter.toJson(writer, isPartialResultInternal);
        }

        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("NumberSetDTO").append(")").toString();
    }

    static {
        OPTIONS = JsonReader.Options.of(NAMES);
    }
}
