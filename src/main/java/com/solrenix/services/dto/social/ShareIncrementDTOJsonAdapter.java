/*
 * Maps ShareIncrementDTO to and from a JSON object holding a required "session_game_offer" and an
 * optional "price_per_share". Parsing hands the nested offer to the SessionGameOfferDTO adapter,
 * so that adapter's defaults and rules apply inside it, and collects both values in a builder.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ShareIncrementDTOJsonAdapter extends JsonAdapter<ShareIncrementDTO> {
    private static final String[] NAMES = {"session_game_offer", "price_per_share",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<SessionGameOfferDTO> sessionGameOfferAdapter;
    private final JsonAdapter<MonetaryAmountDTO> priceAdapter;

    public ShareIncrementDTOJsonAdapter(Moshi moshi) {
        // nonNull throws an exception for "session_game_offer": null on read and for a null offer
        // on write.
        sessionGameOfferAdapter = moshi.adapter(SessionGameOfferDTO.class).nonNull();
        // A null or missing price is allowed here, and compareTo ranks such entries lowest.
        priceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    }

    @Override
    public ShareIncrementDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        ShareIncrementDTO.Builder builder = new $AutoValue_ShareIncrementDTO.Builder();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setSessionGameOffer(sessionGameOfferAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setPrice(priceAdapter.fromJson(reader));
                    break;
                case -1:
                    reader.skipName();
                    // Unrecognised keys are skipped together with their whole values, so extra
                    // fields do not break parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, ShareIncrementDTO dto) throws IOException {
        writer.beginObject();
        writer.name("session_game_offer");
        sessionGameOfferAdapter.toJson(writer, dto.getSessionGameOffer());
        MonetaryAmountDTO price = dto.getPrice();
        // Without a price, the "price_per_share" key is left out rather than written as null.
        if (price != null) {
            writer.name("price_per_share");
            priceAdapter.toJson(writer, price);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(ShareIncrementDTO)";
    }
}
