/*
 * Converts SessionGameOfferDTO to and from a JSON object with four known keys. Parsing starts from
 * SessionGameOfferDTO.builder(), so its default for the non-standard flag applies, and each
 * recognised key then overwrites the matching property. The offer key, game type and flag are
 * required, while info is optional and is passed to the info adapter.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class SessionGameOfferDTOJsonAdapter extends JsonAdapter<SessionGameOfferDTO> {
    /**
     * Positions here are the case labels in fromJson: 0 is the offer key, 1 the game type id, 2
     * non_standard and 3 info.
     */
    private static final String[] NAMES = {"game_offer_key", "game_type_id", "non_standard", "info",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> gameOfferKeyAdapter;
    private final JsonAdapter<String> gameTypeIdAdapter;
    private final JsonAdapter<Boolean> nonStandardAdapter;
    private final JsonAdapter<SessionGameOfferInfoDTO> infoAdapter;

    public SessionGameOfferDTOJsonAdapter(Moshi moshi) {
        gameOfferKeyAdapter = moshi.adapter(String.class).nonNull();
        gameTypeIdAdapter = moshi.adapter(String.class).nonNull();
        // This adapter is for primitive boolean; with nonNull, an explicit null for "non_standard"
        // is rejected rather than unboxed.
        nonStandardAdapter = moshi.adapter(boolean.class).nonNull();
        infoAdapter = moshi.adapter(SessionGameOfferInfoDTO.class).nullSafe();
    }

    @Override
    public SessionGameOfferDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Because this uses builder() rather than a bare builder, a payload like
        // {"game_offer_key":"a","game_type_id":"b"} still builds, with non-standard set to false.
        SessionGameOfferDTO.Builder builder = SessionGameOfferDTO.builder();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setGameOfferKey(gameOfferKeyAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setGameTypeId(gameTypeIdAdapter.fromJson(reader));
                    break;
                case 2:
                    builder.setNonStandard(nonStandardAdapter.fromJson(reader));
                    break;
                case 3:
                    builder.setInfo(infoAdapter.fromJson(reader));
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, SessionGameOfferDTO dto) throws IOException {
        writer.beginObject();
        writer.name("game_offer_key");
        gameOfferKeyAdapter.toJson(writer, dto.getGameOfferKey());
        writer.name("game_type_id");
        gameTypeIdAdapter.toJson(writer, dto.getGameTypeId());
        writer.name("non_standard");
        // The flag is always written, so output always carries "non_standard", even when it is
        // false.
        nonStandardAdapter.toJson(writer, dto.getNonStandard());
        SessionGameOfferInfoDTO info = dto.getInfo();
        // Missing info is left out of the output instead of being written as null.
        if (info != null) {
            writer.name("info");
            infoAdapter.toJson(writer, info);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(SessionGameOfferDTO)";
    }
}
