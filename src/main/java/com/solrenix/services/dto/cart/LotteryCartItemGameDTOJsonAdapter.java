/*
 * Reads and writes LotteryCartItemGameDTO as a JSON object with one optional "number_sets" array,
 * each element decoded by the adapter Moshi resolves for LotteryCartItemGameNumberSetDTO. Unknown
 * keys are skipped, and on write a null list is omitted rather than written as null.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * JsonAdapter for {@link LotteryCartItemGameDTO}.
 */
public final class LotteryCartItemGameDTOJsonAdapter extends JsonAdapter<LotteryCartItemGameDTO> {
    public LotteryCartItemGameDTOJsonAdapter(Moshi moshi) {
        // Because of nullSafe, "number_sets": null reads as a null list, for which findNumberSet
        // returns null.
        this.numberSetsAdapter = moshi
                .<ImmutableList<com.solrenix.services.dto.cart.LotteryCartItemGameNumberSetDTO>>adapter(
                        Types.newParameterizedType(ImmutableList.class,
                                com.solrenix.services.dto.cart.LotteryCartItemGameNumberSetDTO.class))
                .nullSafe();
    }

    @Override
    public String toString() {
        return "JsonAdapter(LotteryCartItemGameDTO)";
    }

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("number_sets");

    private final JsonAdapter<ImmutableList<com.solrenix.services.dto.cart.LotteryCartItemGameNumberSetDTO>>
            numberSetsAdapter;

    @Override
    public LotteryCartItemGameDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        ImmutableList<com.solrenix.services.dto.cart.LotteryCartItemGameNumberSetDTO> numberSets = null;
        while (reader.hasNext()) {
            // A repeated "number_sets" key overwrites the earlier list, so only the last one
            // reaches the constructor; a missing key passes null.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    numberSets = this.numberSetsAdapter.fromJson(reader);
                    break;
                // Unmatched names are not consumed by selectName, so skipName and skipValue both
                // run to move past the key and its whole value.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AutoValue_LotteryCartItemGameDTO(numberSets);
    }

    @Override
    public void toJson(JsonWriter writer, LotteryCartItemGameDTO value) throws IOException {
        writer.beginObject();
        if (value.getNumberSets() != null) {
            writer.name("number_sets");
            this.numberSetsAdapter.toJson(writer, value.getNumberSets());
        }
        writer.endObject();
    }
}
