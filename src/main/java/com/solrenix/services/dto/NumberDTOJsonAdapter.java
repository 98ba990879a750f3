/*
 * Converts NumberDTO to and from a JSON object with keys number, match, match_types, division_rank
 * and is_favourite, each through its own Moshi adapter. Reading starts from NumberDTO.builder(),
 * so any key missing from the input keeps the builder's default, and a repeated key keeps its last
 * value. Writing always emits "number" and emits each other key only when its raw value is
 * non-null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class NumberDTOJsonAdapter extends JsonAdapter<NumberDTO> {
    private static final String[] NAMES = {"number", "match", "match_types", "division_rank", "is_favourite"};
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<String> numberAdapter;
    private final JsonAdapter<Boolean> isMatchInternalAdapter;
    private final JsonAdapter<ImmutableList<NumberDTO.MatchType>> matchTypesAdapter;
    private final JsonAdapter<Integer> divisionRankAdapter;
    private final JsonAdapter<Boolean> isFavouriteInternalAdapter;

    public NumberDTOJsonAdapter(Moshi moshi) {
        // nonNull makes a JSON null for "number" fail with a JsonDataException, and makes writing
        // a null number fail too, unlike the nullSafe adapters below.
        numberAdapter = moshi.adapter(String.class).nonNull();
        isMatchInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
        // Types.newParameterizedType carries the element type, so Moshi looks up an adapter for
        // ImmutableList of MatchType rather than for a raw list.
        matchTypesAdapter = moshi.<ImmutableList<NumberDTO.MatchType>>adapter(Types.newParameterizedType(ImmutableList.class, NumberDTO.MatchType.class)).nullSafe();
        divisionRankAdapter = moshi.adapter(Integer.class).nullSafe();
        isFavouriteInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    }

    @Override
    public NumberDTO fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        // Missing keys keep the defaults from builder(): "" for number, false for both flags and
        // null for division_rank. An explicit JSON null for match or is_favourite overwrites the
        // false default with null.
        NumberDTO.NumberBuilder builder = NumberDTO.builder();
        while (reader.hasNext()) {
            // Case numbers follow NAMES order, from 0 for number to 4 for is_favourite.
            switch (reader.selectName(OPTIONS)) {
            case 0:
                builder.setNumber(numberAdapter.fromJson(reader));
                break;
            case 1:
                builder.setIsMatchInternal(isMatchInternalAdapter.fromJson(reader));
                break;
            case 2:
                builder.setMatchTypes(matchTypesAdapter.fromJson(reader));
                break;
            case 3:
                builder.setDivisionRank(divisionRankAdapter.fromJson(reader));
                break;
            case 4:
                builder.setIsFavouriteInternal(isFavouriteInternalAdapter.fromJson(reader));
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
    public void toJson(JsonWriter writer, NumberDTO value) throws java.io.IOException {
        writer.beginObject();
        writer.name("number");
        // Written without a null check; the nonNull adapter throws if the value is null.
        numberAdapter.toJson(writer, value.getNumber());
        Boolean isMatchInternal = value.getIsMatchInternal();
        if (isMatchInternal != null) {
            writer.name("match");
            isMatchInternalAdapter.toJson(writer, isMatchInternal);
        }

        ImmutableList<NumberDTO.MatchType> matchTypes = value.getMatchTypes();
        if (matchTypes != null) {
            writer.name("match_types");
            matchTypesAdapter.toJson(writer, matchTypes);
        }

        Integer divisionRank = value.getDivisionRank();
        if (divisionRank != null) {
            writer.name("division_rank");
            divisionRankAdapter.toJson(writer, divisionRank);
        }

        Boolean isFavouriteInternal = value.getIsFavouriteInternal();
        if (isFavouriteInternal != null) {
            writer.name("is_favourite");
            isFavouriteInternalAdapter.toJson(writer, isFavouriteInternal);
        }

        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("NumberDTO").append(")").toString();
    }

    static {
        OPTIONS = JsonReader.Options.of(NAMES);
    }
}
