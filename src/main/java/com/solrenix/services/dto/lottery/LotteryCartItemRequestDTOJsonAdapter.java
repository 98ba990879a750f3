/*
 * Converts a LotteryCartItemRequestDTO to a JSON object and back using Moshi. The constructor
 * obtains one delegate adapter per field from the given Moshi instance. toJson always writes the
 * four core keys and writes each other key only when its getter returns non-null. fromJson matches
 * each incoming key against OPTIONS and passes the decoded value to the matching setter on a
 * LotteryCartItemRequestDTO builder. The key strings in NAMES and the case numbers in fromJson are
 * tied by position, so they must change together.
 */
package com.solrenix.services.dto.lottery;

import com.solrenix.services.dto.CartGameDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;

@SuppressWarnings("ALL")
public final class LotteryCartItemRequestDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<LotteryCartItemRequestDTO> {

    /**
     * The order matters: selectName returns the index of the matched entry, and fromJson's cases 0
     * to 11 rely on this order; for example, "num_draws" at index 6 goes to setNumberOfDraws.
     */
    private static final String[] NAMES = new String[] {
            "lottery",
            "game_type",
            "game_offer",
            "games",
            "day",
            "num_weeks",
            "num_draws",
            "recurring_purchase",
            "num_games",
            "draw_num",
            "favourite_ticket",
            "draw_offset"
    };

    /**
     * The names are prepared once here, so selectName can match each key against them during every
     * read.
     */
    private static final com.squareup.moshi.JsonReader.Options OPTIONS = com.squareup.moshi.JsonReader.Options.of(LotteryCartItemRequestDTOJsonAdapter.NAMES);

    private final com.squareup.moshi.JsonAdapter<String> lotteryApiNameAdapter;
    private final com.squareup.moshi.JsonAdapter<String> gameTypeAdapter;
    private final com.squareup.moshi.JsonAdapter<String> gameOfferAdapter;
    private final com.squareup.moshi.JsonAdapter<com.solrenix.util.collections.ImmutableList<CartGameDTO>> gamesAdapter;
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> dayAdapter;
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> numberOfWeeksAdapter;
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> numberOfDrawsAdapter;
    private final com.squareup.moshi.JsonAdapter<RecurringPurchaseOptionsDTO> recurringPurchaseAdapter;
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> numberOfGamesAdapter;
    private final com.squareup.moshi.JsonAdapter<java.lang.String> startDrawNumberAdapter;
    private final com.squareup.moshi.JsonAdapter<java.lang.Boolean> isFavouriteTicketAdapter;
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> drawOffsetAdapter;

    public LotteryCartItemRequestDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
        // These four adapters are wrapped with nonNull(), so a JSON null for lottery, game_type,
        // game_offer or games, or a null value while writing, throws JsonDataException instead of
        // passing through.
        this.lotteryApiNameAdapter = moshi.adapter(String.class).nonNull();
        this.gameTypeAdapter = moshi.adapter(String.class).nonNull();
        this.gameOfferAdapter = moshi.adapter(String.class).nonNull();
        this.gamesAdapter = moshi.<com.solrenix.util.collections.ImmutableList<CartGameDTO>>adapter(com.squareup.moshi.Types.newParameterizedType(com.solrenix.util.collections.ImmutableList.class, CartGameDTO.class)).nonNull();
        // nullSafe() lets null pass in both directions for the optional fields.
        this.dayAdapter = moshi.adapter(java.lang.Integer.class).nullSafe();
        this.numberOfWeeksAdapter = moshi.adapter(java.lang.Integer.class).nullSafe();
        this.numberOfDrawsAdapter = moshi.adapter(java.lang.Integer.class).nullSafe();
        this.recurringPurchaseAdapter = moshi.adapter(RecurringPurchaseOptionsDTO.class).nullSafe();
        this.numberOfGamesAdapter = moshi.adapter(java.lang.Integer.class).nullSafe();
        this.startDrawNumberAdapter = moshi.adapter(java.lang.String.class).nullSafe();
        this.isFavouriteTicketAdapter = moshi.adapter(java.lang.Boolean.class).nullSafe();
        this.drawOffsetAdapter = moshi.adapter(java.lang.Integer.class).nullSafe();
    }

    @Override
    public void toJson(com.squareup.moshi.JsonWriter writer, LotteryCartItemRequestDTO value) throws java.io.IOException {
        writer.beginObject();
        // The core keys are written even though their getters are not checked here; the nonNull
        // adapters reject a null value.
        writer.name("lottery");
        this.lotteryApiNameAdapter.toJson(writer, value.getLotteryApiName());
        writer.name("game_type");
        this.gameTypeAdapter.toJson(writer, value.getGameType());
        writer.name("game_offer");
        this.gameOfferAdapter.toJson(writer, value.getGameOffer());
        writer.name("games");
        this.gamesAdapter.toJson(writer, value.getGames());
        // From here on, a null getter result leaves the key out of the JSON rather than writing
        // null; for example, a request with no recurring purchase produces no recurring_purchase
        // key.
        java.lang.Integer day = value.getDay();
        if (day != null) {
            writer.name("day");
            this.dayAdapter.toJson(writer, day);
        }
        java.lang.Integer numWeeks = value.getNumberOfWeeks();
        if (numWeeks != null) {
            writer.name("num_weeks");
            this.numberOfWeeksAdapter.toJson(writer, numWeeks);
        }
        java.lang.Integer numDraws = value.getNumberOfDraws();
        if (numDraws != null) {
            writer.name("num_draws");
            this.numberOfDrawsAdapter.toJson(writer, numDraws);
        }
        RecurringPurchaseOptionsDTO recurringPurchase = value.getRecurringPurchase();
        if (recurringPurchase != null) {
            writer.name("recurring_purchase");
            this.recurringPurchaseAdapter.toJson(writer, recurringPurchase);
        }
        java.lang.Integer numGames = value.getNumberOfGames();
        if (numGames != null) {
            writer.name("num_games");
            this.numberOfGamesAdapter.toJson(writer, numGames);
        }
        java.lang.String drawNum = value.getStartDrawNumber();
        if (drawNum != null) {
            writer.name("draw_num");
            this.startDrawNumberAdapter.toJson(writer, drawNum);
        }
        Boolean favouriteTicket = value.getIsFavouriteTicket();
        if (favouriteTicket != null) {
            writer.name("favourite_ticket");
            this.isFavouriteTicketAdapter.toJson(writer, favouriteTicket);
        }
        Integer drawOffset = value.getDrawOffset();
        if (drawOffset != null) {
            writer.name("draw_offset");
            this.drawOffsetAdapter.toJson(writer, drawOffset);
        }
        writer.endObject();
    }

    @Override
    public LotteryCartItemRequestDTO fromJson(com.squareup.moshi.JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        LotteryCartItemRequestDTO.LotteryCartItemRequestBuilder result = LotteryCartItemRequestDTO.builder();
        // Keys may arrive in any order. If a key appears twice, its setter is called again with
        // the later value.
        while (reader.hasNext()) {
            switch (reader.selectName(LotteryCartItemRequestDTOJsonAdapter.OPTIONS)) {
                case 0:
                    result.setLotteryApiName(this.lotteryApiNameAdapter.fromJson(reader));
                    break;
                case 1:
                    result.setGameType(this.gameTypeAdapter.fromJson(reader));
                    break;
                case 2:
                    result.setGameOffer(this.gameOfferAdapter.fromJson(reader));
                    break;
                case 3:
                    result.setGames(this.gamesAdapter.fromJson(reader));
                    break;
                case 4:
                    result.setDay(this.dayAdapter.fromJson(reader));
                    break;
                case 5:
                    result.setNumberOfWeeks(this.numberOfWeeksAdapter.fromJson(reader));
                    break;
                case 6:
                    result.setNumberOfDraws(this.numberOfDrawsAdapter.fromJson(reader));
                    break;
                case 7:
                    result.setRecurringPurchase(this.recurringPurchaseAdapter.fromJson(reader));
                    break;
                case 8:
                    result.setNumberOfGames(this.numberOfGamesAdapter.fromJson(reader));
                    break;
                case 9:
                    result.setStartDrawNumber(this.startDrawNumberAdapter.fromJson(reader));
                    break;
                case 10:
                    result.setIsFavouriteTicket(this.isFavouriteTicketAdapter.fromJson(reader));
                    break;
                case 11:
                    result.setDrawOffset(this.drawOffsetAdapter.fromJson(reader));
                    break;
                // -1 means the key is not in NAMES. selectName leaves that name unconsumed, so
                // skipName and then skipValue drop the whole pair, and continue moves on to the
                // next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                default:
                    break;
            }
        }
        // A key that never appeared leaves its builder field untouched, and result.build() decides
        // how such a request turns out.
        reader.endObject();
        return result.build();
    }

    @Override
    public String toString() {
        // The string is fixed and never includes field values.
        return new StringBuilder("JsonAdapter(").append("LotteryCartItemRequestDTO").append(")").toString();
    }
}
