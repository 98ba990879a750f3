/*
 * Converts a lottery cart item between a JSON object and LotteryCartItemDTO, giving each property
 * its own Moshi adapter that the constructor resolves once from the supplied Moshi instance.
 * Reading walks the object's keys, turns each key into a switch index through OPTIONS, and passes
 * the decoded value to the matching setter on a builder that produces the item at the end. Writing
 * always emits id, product_type, unit_price and lottery_key, and emits every other key only when
 * its getter returns non-null, in the same key order as OPTIONS. When a key is added or renamed,
 * the OPTIONS list, the switch cases and the writer must be changed together.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Date;

/**
 * JsonAdapter for {@link LotteryCartItemDTO}.
 */
public final class LotteryCartItemDTOJsonAdapter extends JsonAdapter<LotteryCartItemDTO> {
    /**
     * Adapters marked nonNull() throw JsonDataException on a JSON null when reading and on a null
     * value when writing, which makes id, product_type, unit_price and lottery_key required. The
     * others are nullSafe(): they read a JSON null as a Java null, and they write a null value as
     * JSON null without calling the delegate. Every read and write reuses these instances.
     */
    public LotteryCartItemDTOJsonAdapter(Moshi moshi) {
        this.idAdapter = moshi.adapter(String.class).nonNull();
        this.productTypeAdapter = moshi.adapter(com.solrenix.services.dto.ProductType.class).nonNull();
        this.analyticsProductTypeAdapter = moshi.adapter(String.class).nullSafe();
        this.quantityInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.drawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.unitPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nonNull();
        this.lotteryKeyAdapter = moshi.adapter(String.class).nonNull();
        this.lotteryNameAdapter = moshi.adapter(String.class).nullSafe();
        // Built with Types.newParameterizedType so that Moshi is asked for an adapter for
        // ImmutableList of String, which keeps the element type, rather than for the raw list
        // class.
        this.drawEncodedIdsAdapter = moshi.<ImmutableList<String>>adapter(
                Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
        this.drawNoInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.drawDateAdapter = moshi.adapter(Date.class).nullSafe();
        this.recurringPurchaseAdapter = moshi.adapter(RecurringPurchaseOptionsDTO.class).nullSafe();
        this.favouriteInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.drawOffsetAdapter = moshi.adapter(Integer.class).nullSafe();
        this.brandingKeyAdapter = moshi.adapter(String.class).nullSafe();
        this.gameOfferAdapter = moshi.adapter(String.class).nullSafe();
        this.gameOfferNameAdapter = moshi.adapter(String.class).nullSafe();
        this.gameOfferDescriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.numDrawsInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.numGamesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.numWeeksAdapter = moshi.adapter(Integer.class).nullSafe();
        this.gamesAdapter = moshi.<ImmutableList<com.solrenix.services.dto.cart.LotteryCartItemGameDTO>>adapter(
                Types.newParameterizedType(
                        ImmutableList.class, com.solrenix.services.dto.cart.LotteryCartItemGameDTO.class))
                .nullSafe();
        // Entries nest two lists: the JSON value is an array of arrays of entry objects, so
        // [[{...},{...}],[{...}]] decodes to two inner lists holding two and one
        // LotteryCartItemEntryDTO. Each element is read by the adapter Moshi resolves for that
        // class.
        this.entriesAdapter = moshi
                .<ImmutableList<ImmutableList<com.solrenix.services.dto.cart.LotteryCartItemEntryDTO>>>adapter(
                        Types.newParameterizedType(ImmutableList.class, Types.newParameterizedType(
                                ImmutableList.class, com.solrenix.services.dto.cart.LotteryCartItemEntryDTO.class)))
                .nullSafe();
        this.gameTypeAdapter = moshi.adapter(String.class).nullSafe();
        this.gameTypeNameAdapter = moshi.adapter(String.class).nullSafe();
        this.dayInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.minimumJackpotAmountInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    }

    @Override
    public String toString() {
        return "JsonAdapter(LotteryCartItemDTO)";
    }

    /**
     * selectName returns a key's position in this list, so this order is the contract with the
     * case numbers in fromJson: "id" is 0, "quantity" is 3 and "minimum_jackpot_amount" is 27.
     * Inserting a name in the middle shifts every later index and sends values to the wrong
     * setters unless the switch is renumbered to match. Names match exactly, so "Quantity" or
     * "qty" fall to the default branch.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("id", "product_type",
            "analytics_product_type",
            "quantity", "draw_prize_pool", "unit_price", "lottery_key", "lottery_name", "draw_encoded_ids", "draw_no",
            "draw_date", "recurring_purchase", "favourite", "description", "draw_offset", "branding_key",
            "game_offer", "game_offer_name", "game_offer_description", "num_draws", "num_games", "num_weeks", "games",
            "entries", "game_type", "game_type_name", "day", "minimum_jackpot_amount");

    /**
     * Required: a JSON null for "id" throws on read, and toJson throws when getId() returns null
     * because the key is written unconditionally.
     */
    private final JsonAdapter<String> idAdapter;

    private final JsonAdapter<ProductType> productTypeAdapter;

    private final JsonAdapter<String> analyticsProductTypeAdapter;

    /**
     * Boxed Integer so that an absent or null quantity stays null instead of becoming 0. fromJson
     * passes it to setQuantity, while toJson reads it back through getQuantityInternal.
     */
    private final JsonAdapter<Integer> quantityInternalAdapter;

    private final JsonAdapter<MonetaryAmountDTO> drawPrizePoolAdapter;

    private final JsonAdapter<MonetaryAmountDTO> unitPriceAdapter;

    private final JsonAdapter<String> lotteryKeyAdapter;

    private final JsonAdapter<String> lotteryNameAdapter;

    private final JsonAdapter<ImmutableList<String>> drawEncodedIdsAdapter;

    private final JsonAdapter<Integer> drawNoInternalAdapter;

    private final JsonAdapter<Date> drawDateAdapter;

    private final JsonAdapter<RecurringPurchaseOptionsDTO> recurringPurchaseAdapter;

    /**
     * Boxed Boolean so that null (not sent) stays distinct from false.
     */
    private final JsonAdapter<Boolean> favouriteInternalAdapter;

    private final JsonAdapter<String> descriptionAdapter;

    private final JsonAdapter<Integer> drawOffsetAdapter;

    private final JsonAdapter<String> brandingKeyAdapter;

    private final JsonAdapter<String> gameOfferAdapter;

    private final JsonAdapter<String> gameOfferNameAdapter;

    private final JsonAdapter<String> gameOfferDescriptionAdapter;

    private final JsonAdapter<Integer> numDrawsInternalAdapter;

    private final JsonAdapter<Integer> numGamesInternalAdapter;

    private final JsonAdapter<Integer> numWeeksAdapter;

    private final JsonAdapter<ImmutableList<com.solrenix.services.dto.cart.LotteryCartItemGameDTO>>
            gamesAdapter;

    private final JsonAdapter<ImmutableList<ImmutableList<com.solrenix.services.dto.cart.
            LotteryCartItemEntryDTO>>> entriesAdapter;

    private final JsonAdapter<String> gameTypeAdapter;

    private final JsonAdapter<String> gameTypeNameAdapter;

    private final JsonAdapter<Integer> dayInternalAdapter;

    private final JsonAdapter<Integer> minimumJackpotAmountInternalAdapter;

    /**
     * Keys may arrive in any order, and each recognised key calls its setter as soon as its value
     * is read. A key repeated within one object therefore keeps its last value, and a key absent
     * from the JSON leaves that builder property untouched.
     */
    @Override
    public LotteryCartItemDTO fromJson(JsonReader reader) throws IOException {
        // beginObject throws JsonDataException when the next token is not an object, so a
        // top-level array or a JSON null fails here rather than yielding a null item.
        reader.beginObject();
        LotteryCartItemDTO.Builder resultBuilder = new $AutoValue_LotteryCartItemDTO.Builder();
        while (reader.hasNext()) {
            // A matching name is consumed and its index returned; an unmatched name returns -1 and
            // stays unconsumed.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    resultBuilder.setId(this.idAdapter.fromJson(reader));
                    break;
                case 1:
                    // product_type is decoded through the ProductType adapter; as with id, a JSON
                    // null here throws.
                    resultBuilder.setProductType(this.productTypeAdapter.fromJson(reader));
                    break;
                case 2:
                    resultBuilder.setAnalyticsProductType(this.analyticsProductTypeAdapter.fromJson(reader));
                    break;
                case 3:
                    resultBuilder.setQuantity(this.quantityInternalAdapter.fromJson(reader));
                    break;
                case 4:
                    resultBuilder.setDrawPrizePool(this.drawPrizePoolAdapter.fromJson(reader));
                    break;
                case 5:
                    resultBuilder.setUnitPrice(this.unitPriceAdapter.fromJson(reader));
                    break;
                case 6:
                    resultBuilder.setLotteryKey(this.lotteryKeyAdapter.fromJson(reader));
                    break;
                case 7:
                    resultBuilder.setLotteryName(this.lotteryNameAdapter.fromJson(reader));
                    break;
                case 8:
                    resultBuilder.setDrawEncodedIds(this.drawEncodedIdsAdapter.fromJson(reader));
                    break;
                case 9:
                    resultBuilder.setDrawNo(this.drawNoInternalAdapter.fromJson(reader));
                    break;
                case 10:
                    resultBuilder.setDrawDate(this.drawDateAdapter.fromJson(reader));
                    break;
                case 11:
                    resultBuilder.setRecurringPurchaseOptions(this.recurringPurchaseAdapter.fromJson(reader));
                    break;
                case 12:
                    resultBuilder.setFavourite(this.favouriteInternalAdapter.fromJson(reader));
                    break;
                case 13:
                    resultBuilder.setDescription(this.descriptionAdapter.fromJson(reader));
                    break;
                case 14:
                    resultBuilder.setDrawOffset(this.drawOffsetAdapter.fromJson(reader));
                    break;
                case 15:
                    resultBuilder.setBrandingKey(this.brandingKeyAdapter.fromJson(reader));
                    break;
                case 16:
                    resultBuilder.setGameOffer(this.gameOfferAdapter.fromJson(reader));
                    break;
                case 17:
                    resultBuilder.setGameOfferName(this.gameOfferNameAdapter.fromJson(reader));
                    break;
                case 18:
                    resultBuilder.setGameOfferDescription(this.gameOfferDescriptionAdapter.fromJson(reader));
                    break;
                case 19:
                    resultBuilder.setNumDraws(this.numDrawsInternalAdapter.fromJson(reader));
                    break;
                case 20:
                    resultBuilder.setNumGames(this.numGamesInternalAdapter.fromJson(reader));
                    break;
                case 21:
                    resultBuilder.setNumWeeks(this.numWeeksAdapter.fromJson(reader));
                    break;
                case 22:
                    // Each element is a LotteryCartItemGameDTO read by its own adapter, which in
                    // turn reads that game's number sets.
                    resultBuilder.setGames(this.gamesAdapter.fromJson(reader));
                    break;
                case 23:
                    resultBuilder.setEntries(this.entriesAdapter.fromJson(reader));
                    break;
                case 24:
                    resultBuilder.setGameType(this.gameTypeAdapter.fromJson(reader));
                    break;
                case 25:
                    resultBuilder.setGameTypeName(this.gameTypeNameAdapter.fromJson(reader));
                    break;
                case 26:
                    resultBuilder.setDay(this.dayInternalAdapter.fromJson(reader));
                    break;
                case 27:
                    resultBuilder.setMinimumJackpotAmount(
                            this.minimumJackpotAmountInternalAdapter.fromJson(reader));
                    break;
                // The unknown name is still pending, so skipName and then skipValue move past the
                // key and its whole value, nested objects and arrays included, and leave the
                // reader on the next key. Unknown keys are thus ignored, unless the reader was set
                // to fail on unknown names, in which case skipping throws.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Consumes the closing brace so that the caller's reader sits just after this object, for
        // example on the next item when items are read from an array.
        reader.endObject();
        return resultBuilder.build();
    }

    /**
     * value must be non-null, since the first getter call would otherwise throw
     * NullPointerException. Optional properties that are null are left out entirely instead of
     * being written as null, so the JSON carries only the keys that hold data.
     */
    @Override
    public void toJson(JsonWriter writer, LotteryCartItemDTO value) throws IOException {
        writer.beginObject();
        // There is no null check here: a null id makes the nonNull adapter throw after beginObject
        // and the name have already been written, which leaves the writer mid-object.
        writer.name("id");
        this.idAdapter.toJson(writer, value.getId());

        writer.name("product_type");
        this.productTypeAdapter.toJson(writer, value.getProductType());

        if (value.getAnalyticsProductType() != null) {
            writer.name("analytics_product_type");
            this.analyticsProductTypeAdapter.toJson(writer, value.getAnalyticsProductType());
        }
        // For example, a quantity of 2 writes "quantity":2, while a null quantity writes nothing,
        // and a later fromJson then leaves the builder's quantity unset.
        if (value.getQuantityInternal() != null) {
            writer.name("quantity");
            this.quantityInternalAdapter.toJson(writer, value.getQuantityInternal());
        }
        if (value.getDrawPrizePool() != null) {
            writer.name("draw_prize_pool");
            this.drawPrizePoolAdapter.toJson(writer, value.getDrawPrizePool());
        }
        // Required like id, and written between the optional keys so that the output order still
        // mirrors OPTIONS.
        writer.name("unit_price");
        this.unitPriceAdapter.toJson(writer, value.getUnitPrice());

        writer.name("lottery_key");
        this.lotteryKeyAdapter.toJson(writer, value.getLotteryKey());

        if (value.getLotteryName() != null) {
            writer.name("lottery_name");
            this.lotteryNameAdapter.toJson(writer, value.getLotteryName());
        }
        if (value.getDrawEncodedIds() != null) {
            writer.name("draw_encoded_ids");
            this.drawEncodedIdsAdapter.toJson(writer, value.getDrawEncodedIds());
        }
        if (value.getDrawNoInternal() != null) {
            writer.name("draw_no");
            this.drawNoInternalAdapter.toJson(writer, value.getDrawNoInternal());
        }
        if (value.getDrawDate() != null) {
            writer.name("draw_date");
            this.drawDateAdapter.toJson(writer, value.getDrawDate());
        }
        if (value.getRecurringPurchase() != null) {
            writer.name("recurring_purchase");
            this.recurringPurchaseAdapter.toJson(writer, value.getRecurringPurchase());
        }
        if (value.getFavouriteInternal() != null) {
            writer.name("favourite");
            this.favouriteInternalAdapter.toJson(writer, value.getFavouriteInternal());
        }
        if (value.getDescription() != null) {
            writer.name("description");
            this.descriptionAdapter.toJson(writer, value.getDescription());
        }
        if (value.getDrawOffset() != null) {
            writer.name("draw_offset");
            this.drawOffsetAdapter.toJson(writer, value.getDrawOffset());
        }
        if (value.getBrandingKey() != null) {
            writer.name("branding_key");
            this.brandingKeyAdapter.toJson(writer, value.getBrandingKey());
        }
        if (value.getGameOffer() != null) {
            writer.name("game_offer");
            this.gameOfferAdapter.toJson(writer, value.getGameOffer());
        }
        if (value.getGameOfferName() != null) {
            writer.name("game_offer_name");
            this.gameOfferNameAdapter.toJson(writer, value.getGameOfferName());
        }
        if (value.getGameOfferDescription() != null) {
            writer.name("game_offer_description");
            this.gameOfferDescriptionAdapter.toJson(writer, value.getGameOfferDescription());
        }
        if (value.getNumDrawsInternal() != null) {
            writer.name("num_draws");
            this.numDrawsInternalAdapter.toJson(writer, value.getNumDrawsInternal());
        }
        if (value.getNumGamesInternal() != null) {
            writer.name("num_games");
            this.numGamesInternalAdapter.toJson(writer, value.getNumGamesInternal());
        }
        if (value.getNumWeeks() != null) {
            writer.name("num_weeks");
            this.numWeeksAdapter.toJson(writer, value.getNumWeeks());
        }
        if (value.getGames() != null) {
            writer.name("games");
            this.gamesAdapter.toJson(writer, value.getGames());
        }
        // Written as an array of arrays through the same nested adapter that fromJson uses for
        // case 23.
        if (value.getEntries() != null) {
            writer.name("entries");
            this.entriesAdapter.toJson(writer, value.getEntries());
        }
        if (value.getGameType() != null) {
            writer.name("game_type");
            this.gameTypeAdapter.toJson(writer, value.getGameType());
        }
        if (value.getGameTypeName() != null) {
            writer.name("game_type_name");
            this.gameTypeNameAdapter.toJson(writer, value.getGameTypeName());
        }
        if (value.getDayInternal() != null) {
            writer.name("day");
            this.dayInternalAdapter.toJson(writer, value.getDayInternal());
        }
        // As with quantity, draw_no, favourite, num_draws, num_games and day, the value is read
        // here through an Internal getter but set in fromJson through the setter without that
        // suffix.
        if (value.getMinimumJackpotAmountInternal() != null) {
            writer.name("minimum_jackpot_amount");
            this.minimumJackpotAmountInternalAdapter.toJson(writer, value.getMinimumJackpotAmountInternal());
        }
        writer.endObject();
    }
}
