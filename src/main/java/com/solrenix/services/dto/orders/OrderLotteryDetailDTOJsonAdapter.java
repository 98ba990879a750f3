/*
 * Reads and writes the lottery detail of an order as a JSON object through Moshi. A name table
 * maps each key to a switch case, each property has its own delegate adapter, and toJson writes
 * keys in table order. game_type, game_offer and draw are written every time and may not be null
 * in either direction. games and wager_serials are left out of the output when null.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.GameDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * JSON adapter for {@link OrderLotteryDetailDTO}
 * <p>
 * Fields with no values will be pruned (not added to JSON).
 */
public final class OrderLotteryDetailDTOJsonAdapter extends JsonAdapter<OrderLotteryDetailDTO> {

    /**
     * Positions here are the case numbers in fromJson; for example, "draw" is index 2 and so
     * selects case 2.
     */
    private static final String[] NAMES = {"game_type", "game_offer", "draw", "games", "wager_serials"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> gameTypeAdapter;
    private final JsonAdapter<String> gameOfferAdapter;
    private final JsonAdapter<DrawDTO> drawAdapter;
    private final JsonAdapter<ImmutableList<GameDTO>> gameListAdapter;
    private final JsonAdapter<ImmutableList<String>> wagerSerialsAdapter;

    public OrderLotteryDetailDTOJsonAdapter(Moshi moshi) {
            // nonNull() makes a JSON null for game_type, game_offer or draw fail with a
            // JsonDataException. An absent key still leaves the local null.
            gameTypeAdapter = moshi.adapter(String.class).nonNull();
            gameOfferAdapter = moshi.adapter(String.class).nonNull();
            drawAdapter = moshi.adapter(DrawDTO.class).nonNull();
            // The list types are rebuilt as parameterized types so Moshi resolves element adapters
            // for GameDTO and String. A JSON null list reads as null.
            gameListAdapter = moshi.<ImmutableList<GameDTO>>adapter(Types.newParameterizedType(ImmutableList.class, GameDTO.class)).nullSafe();
            wagerSerialsAdapter = moshi.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
    }

    @Override
    public OrderLotteryDetailDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        String gameType = null;
        String gameOffer = null;
        DrawDTO draw = null;
        ImmutableList<GameDTO> gameList = null;
        ImmutableList<String> wagerSerials = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    gameType = gameTypeAdapter.fromJson(reader);
                    continue;
                }
                case 1: {
                    gameOffer = gameOfferAdapter.fromJson(reader);
                    continue;
                }
                case 2: {
                    draw = drawAdapter.fromJson(reader);
                    continue;
                }
                case 3: {
                    gameList = gameListAdapter.fromJson(reader);
                    continue;
                }
                case 4: {
                    wagerSerials = wagerSerialsAdapter.fromJson(reader);
                    continue;
                }
                // An unknown key and its value, however deeply nested, are skipped, so extra
                // fields in the input are ignored instead of failing the read.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // Values go in NAMES order and are positional, so they must stay aligned with the
        // constructor parameters when a property is added.
        return new AutoValue_OrderLotteryDetailDTO (
            gameType,
            gameOffer,
            draw,
            gameList,
            wagerSerials
        );
    }

    @Override
    public void toJson(JsonWriter writer, OrderLotteryDetailDTO value) throws IOException {
        writer.beginObject();
        // Written unconditionally: a detail whose game type, offer or draw is null throws from its
        // nonNull delegate after the object has already been opened.
        writer.name("game_type");
        gameTypeAdapter.toJson(writer, value.getGameType());
        writer.name("game_offer");
        gameOfferAdapter.toJson(writer, value.getGameOffer());
        writer.name("draw");
        drawAdapter.toJson(writer, value.getDraw());
        // A null list is left out entirely, while an empty list is still written as [].
        ImmutableList<GameDTO> getGameList = value.getGameList();
        if (getGameList != null) {
            writer.name("games");
            gameListAdapter.toJson(writer, getGameList);
        }
        ImmutableList<String> getWagerSerials = value.getWagerSerials();
        if (getWagerSerials != null) {
            writer.name("wager_serials");
            wagerSerialsAdapter.toJson(writer, getWagerSerials);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("JsonAdapter(").append("OrderLotteryDetailDTO").append(")").toString();
    }
}
