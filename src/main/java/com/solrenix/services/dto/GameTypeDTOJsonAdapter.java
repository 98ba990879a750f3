/*
 * Reads and writes GameTypeDTO as a JSON object. Unlike the constructor-based adapters, fromJson
 * feeds each recognised key straight into a generated builder and calls build() after the object
 * closes. Unknown keys are skipped. toJson always writes key and writes description, name and
 * game_offers only when non-null. It reads the raw protected getOffersInternal, so a null list is
 * omitted instead of being written as an empty array.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class GameTypeDTOJsonAdapter extends JsonAdapter<GameTypeDTO> {

    /**
     * Positions here are the case numbers used in fromJson, with "game_offers" at 3.
     */
    private static final String[] NAMES = new String[]{"key", "description", "name", "game_offers"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> keyAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<ImmutableList<OfferDTO>> offersInternalAdapter;


    public GameTypeDTOJsonAdapter(Moshi moshi) {
        // key is the only required field: an explicit JSON null fails, and toJson throws if getKey
        // returns null.
        this.keyAdapter = moshi.adapter(String.class).nonNull();
        this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.nameAdapter = moshi.adapter(String.class).nullSafe();
        this.offersInternalAdapter = moshi.<ImmutableList<OfferDTO>>adapter(Types.newParameterizedType(ImmutableList.class, OfferDTO.class)).nullSafe();
    }

    @Override
    public GameTypeDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Any key absent from the JSON leaves its builder property unset until build() is called.
        GameTypeDTO.Builder builder = new $AutoValue_GameTypeDTO.GameTypeBuilder();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    builder.setKey(this.keyAdapter.fromJson(reader));
                    break;
                }
                case 1: {
                    builder.setDescription(this.descriptionAdapter.fromJson(reader));
                    break;
                }
                case 2: {
                    builder.setName(this.nameAdapter.fromJson(reader));
                    break;
                }
                case 3: {
                    // Uses the protected setter, which this adapter can reach because it is in the
                    // same package; a JSON null stores null rather than an empty list.
                    builder.setOffersInternal(this.offersInternalAdapter.fromJson(reader));
                    break;
                }
                // Skipping both the name and its value keeps the reader positioned on the next
                // key.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, GameTypeDTO value) throws IOException {
        writer.beginObject();

        // key is written unconditionally, matching its nonNull adapter.
        writer.name("key");
        this.keyAdapter.toJson(writer, value.getKey());

        String description = value.getDescription();
        if (description != null) {
            writer.name("description");
            this.descriptionAdapter.toJson(writer, description);
        }
        String name = value.getName();
        if (name != null) {
            writer.name("name");
            this.nameAdapter.toJson(writer, name);
        }
        // The raw getter is used, not getOffers, so a missing list stays missing on output rather
        // than becoming an empty array.
        ImmutableList<OfferDTO> offersInternal = value.getOffersInternal();
        if (offersInternal != null) {
            writer.name("game_offers");
            this.offersInternalAdapter.toJson(writer, offersInternal);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(GameTypeDTO)";
    }
}
