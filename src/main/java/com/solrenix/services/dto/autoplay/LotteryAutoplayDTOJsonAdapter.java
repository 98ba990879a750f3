/*
 * Converts LotteryAutoplayDTO values to and from JSON objects with Moshi. The constructor builds
 * one delegate adapter per property from the Moshi instance. Reading matches each key against a
 * fixed name table, parses its value with the matching delegate into a local, and passes all
 * twenty-five locals to AutoValue_LotteryAutoplayDTO. Writing always emits the eight required keys
 * and emits each of the other seventeen only when its getter returns non-null. The name table, the
 * switch cases, the key literals in toJson and the constructor argument order must all stay in
 * step.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.services.dto.AutoplayStatus;
import com.solrenix.services.dto.MinimumJackpotOptionDTO;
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

public final class LotteryAutoplayDTOJsonAdapter extends JsonAdapter<LotteryAutoplayDTO> {

    /**
     * JSON keys in the order the switch in fromJson expects: a name's position is the case number
     * that handles it, so "status" at index 8 is read by case 8. Inserting or reordering an entry
     * here shifts every later case unless the switch changes with it.
     */
    private static final String[] NAMES = {
            "autoplay_id",
            "product_type",
            "lottery_name",
            "lottery_id",
            "next_purchase_date",
            "start_draw_no",
            "last_purchased_draw_no",
            "last_purchased_draw_date",
            "status",
            "minimum_jackpot_amount",
            "minimum_jackpot_options",
            "is_quickpick",
            "random_pick_name",
            "is_social_syndicate",
            "price",
            "next_draw_no",
            "next_draw_date",
            "next_draw_prize_pool",
            "game_offer",
            "game_type",
            "game_offer_name",
            "game_offer_description",
            "game_type_description",
            "number_of_games",
            "games"
    };

    /**
     * Built once from NAMES and shared by every adapter instance, so selectName can match incoming
     * keys by index instead of comparing decoded strings one by one.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    /**
     * Delegate adapters, one per property, assigned only in the constructor. Properties of the
     * same Java type still get separate fields, so each can carry its own null policy, as the
     * String ones show: nonNull for lottery_name, nullSafe for random_pick_name.
     */
    private final JsonAdapter<String> getAutoplayIdAdapter;

    private final JsonAdapter<ProductType> getProductTypeAdapter;

    private final JsonAdapter<String> getLotteryNameAdapter;

    private final JsonAdapter<String> getLotteryIdAdapter;

    private final JsonAdapter<Date> getNextPurchaseDateAdapter;

    private final JsonAdapter<Integer> getStartDrawNoAdapter;

    private final JsonAdapter<Integer> getLastPurchasedDrawNoAdapter;

    private final JsonAdapter<Date> getLastPurchasedDrawDateAdapter;

    private final JsonAdapter<AutoplayStatus> getStatusAdapter;

    private final JsonAdapter<MonetaryAmountDTO> getMinimumJackpotAmountAdapter;

    private final JsonAdapter<ImmutableList<MinimumJackpotOptionDTO>> getMinimumJackpotOptionsAdapter;

    private final JsonAdapter<Boolean> isQuickpickAdapter;

    private final JsonAdapter<String> getRandomPickNameAdapter;

    private final JsonAdapter<Boolean> isSocialSyndicateInternalAdapter;

    private final JsonAdapter<MonetaryAmountDTO> getPriceAdapter;

    private final JsonAdapter<Integer> getNextDrawNoAdapter;

    private final JsonAdapter<Date> getNextDrawDateAdapter;

    private final JsonAdapter<MonetaryAmountDTO> getNextDrawPrizePoolAdapter;

    private final JsonAdapter<String> getGameOfferAdapter;

    private final JsonAdapter<String> getGameTypeAdapter;

    private final JsonAdapter<String> getGameOfferNameAdapter;

    private final JsonAdapter<String> getGameOfferDescriptionAdapter;

    private final JsonAdapter<String> getGameTypeDescriptionAdapter;

    private final JsonAdapter<Integer> getNumberOfGamesAdapter;

    private final JsonAdapter<ImmutableList<TicketGameDTO>> getGamesAdapter;

    /**
     * nonNull() delegates throw JsonDataException when a required key holds JSON null on read, or
     * when its getter returns null on write. nullSafe() delegates read JSON null as null, so an
     * optional key sent as null and one left out both end up null.
     */
    public LotteryAutoplayDTOJsonAdapter(Moshi moshi) {
        getAutoplayIdAdapter = moshi.adapter(String.class).nonNull();
        getProductTypeAdapter = moshi.adapter(ProductType.class).nonNull();
        getLotteryNameAdapter = moshi.adapter(String.class).nonNull();
        getLotteryIdAdapter = moshi.adapter(String.class).nonNull();
        getNextPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
        getStartDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
        getLastPurchasedDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
        getLastPurchasedDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
        getStatusAdapter = moshi.adapter(AutoplayStatus.class).nonNull();
        getMinimumJackpotAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        // A class literal cannot carry the element type, so Types.newParameterizedType describes
        // ImmutableList<MinimumJackpotOptionDTO> at runtime. The Moshi instance must know how to
        // adapt ImmutableList for this lookup to succeed; otherwise the constructor fails.
        getMinimumJackpotOptionsAdapter = moshi.<ImmutableList<MinimumJackpotOptionDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MinimumJackpotOptionDTO.class)).nullSafe();
        isQuickpickAdapter = moshi.adapter(Boolean.class).nullSafe();
        getRandomPickNameAdapter = moshi.adapter(String.class).nullSafe();
        isSocialSyndicateInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
        getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        getNextDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
        getNextDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
        getNextDrawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        getGameOfferAdapter = moshi.adapter(String.class).nonNull();
        getGameTypeAdapter = moshi.adapter(String.class).nonNull();
        getGameOfferNameAdapter = moshi.adapter(String.class).nullSafe();
        getGameOfferDescriptionAdapter = moshi.adapter(String.class).nullSafe();
        getGameTypeDescriptionAdapter = moshi.adapter(String.class).nonNull();
        getNumberOfGamesAdapter = moshi.adapter(Integer.class).nullSafe();
        getGamesAdapter = moshi.<ImmutableList<TicketGameDTO>>adapter(Types.newParameterizedType(ImmutableList.class, TicketGameDTO.class)).nullSafe();
    }

    @Override
    public LotteryAutoplayDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String autoplayId = null;
        ProductType productType = null;
        String lotteryName = null;
        String lotteryId = null;
        Date nextPurchaseDate = null;
        Integer startDrawNo = null;
        Integer lastPurchasedDrawNo = null;
        Date lastPurchasedDrawDate = null;
        AutoplayStatus status = null;
        MonetaryAmountDTO minimumJackpotAmount = null;
        ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions = null;
        Boolean isQuickpick = null;
        String randomPickName = null;
        Boolean isSocialSyndicate = null;
        MonetaryAmountDTO price = null;
        Integer nextDrawNo = null;
        Date nextDrawDate = null;
        MonetaryAmountDTO nextDrawPrizePool = null;
        String gameOffer = null;
        String gameType = null;
        String gameOfferName = null;
        String gameOfferDescription = null;
        String gameTypeDescription = null;
        Integer numberOfGames = null;
        ImmutableList<TicketGameDTO> games = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in NAMES, for example 0 for "autoplay_id" and 24
            // for "games". For a key not listed, such as "extra", it returns -1 and leaves the
            // name unconsumed.
            switch (reader.selectName(OPTIONS)) {
                case -1:
                    // Unknown property: skip both its name and its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Required keys use nonNull delegates, so input like "autoplay_id": null fails
                    // here with JsonDataException rather than storing null.
                    autoplayId = getAutoplayIdAdapter.fromJson(reader);
                    break;
                case 1:
                    productType = getProductTypeAdapter.fromJson(reader);
                    break;
                case 2:
                    lotteryName = getLotteryNameAdapter.fromJson(reader);
                    break;
                case 3:
                    lotteryId = getLotteryIdAdapter.fromJson(reader);
                    break;
                case 4:
                    nextPurchaseDate = getNextPurchaseDateAdapter.fromJson(reader);
                    break;
                case 5:
                    startDrawNo = getStartDrawNoAdapter.fromJson(reader);
                    break;
                case 6:
                    lastPurchasedDrawNo = getLastPurchasedDrawNoAdapter.fromJson(reader);
                    break;
                case 7:
                    lastPurchasedDrawDate = getLastPurchasedDrawDateAdapter.fromJson(reader);
                    break;
                case 8:
                    status = getStatusAdapter.fromJson(reader);
                    break;
                case 9:
                    minimumJackpotAmount = getMinimumJackpotAmountAdapter.fromJson(reader);
                    break;
                case 10:
                    minimumJackpotOptions = getMinimumJackpotOptionsAdapter.fromJson(reader);
                    break;
                case 11:
                    isQuickpick = isQuickpickAdapter.fromJson(reader);
                    break;
                case 12:
                    randomPickName = getRandomPickNameAdapter.fromJson(reader);
                    break;
                case 13:
                    // The key "is_social_syndicate" feeds a delegate and getter with an Internal
                    // suffix. Only the JSON key takes part in matching, and toJson writes the same
                    // key back.
                    isSocialSyndicate = isSocialSyndicateInternalAdapter.fromJson(reader);
                    break;
                case 14:
                    price = getPriceAdapter.fromJson(reader);
                    break;
                case 15:
                    nextDrawNo = getNextDrawNoAdapter.fromJson(reader);
                    break;
                case 16:
                    nextDrawDate = getNextDrawDateAdapter.fromJson(reader);
                    break;
                case 17:
                    nextDrawPrizePool = getNextDrawPrizePoolAdapter.fromJson(reader);
                    break;
                case 18:
                    gameOffer = getGameOfferAdapter.fromJson(reader);
                    break;
                case 19:
                    gameType = getGameTypeAdapter.fromJson(reader);
                    break;
                case 20:
                    gameOfferName = getGameOfferNameAdapter.fromJson(reader);
                    break;
                case 21:
                    gameOfferDescription = getGameOfferDescriptionAdapter.fromJson(reader);
                    break;
                case 22:
                    gameTypeDescription = getGameTypeDescriptionAdapter.fromJson(reader);
                    break;
                case 23:
                    numberOfGames = getNumberOfGamesAdapter.fromJson(reader);
                    break;
                case 24:
                    games = getGamesAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        // endObject expects the object's closing token next, which is why the -1 case skips the
        // unknown value as well as its name. Leaving a value unread would make this call fail.
        reader.endObject();
        // The arguments are positional and follow NAMES order. Swapping two of the same type, such
        // as lotteryName and lotteryId, would still compile but would store each value in the
        // wrong property.
        return new AutoValue_LotteryAutoplayDTO(autoplayId, productType, lotteryName, lotteryId, nextPurchaseDate, startDrawNo, lastPurchasedDrawNo, lastPurchasedDrawDate, status, minimumJackpotAmount, minimumJackpotOptions, isQuickpick,
                randomPickName, isSocialSyndicate, price, nextDrawNo, nextDrawDate, nextDrawPrizePool, gameOffer, gameType, gameOfferName, gameOfferDescription, gameTypeDescription, numberOfGames, games);
    }

    @Override
    public void toJson(JsonWriter writer, LotteryAutoplayDTO object) throws IOException {
        writer.beginObject();
        // Required keys are written with no null check. If getAutoplayId() returns null, the
        // nonNull delegate throws after the name has already been emitted, leaving the writer
        // partway through an object.
        writer.name("autoplay_id");
        getAutoplayIdAdapter.toJson(writer, object.getAutoplayId());
        writer.name("product_type");
        getProductTypeAdapter.toJson(writer, object.getProductType());
        writer.name("lottery_name");
        getLotteryNameAdapter.toJson(writer, object.getLotteryName());
        writer.name("lottery_id");
        getLotteryIdAdapter.toJson(writer, object.getLotteryId());
        // An optional property is left out when null, not written as "next_purchase_date": null.
        // fromJson reads an absent key back as null, so a null value survives the round trip.
        Date nextPurchaseDate = object.getNextPurchaseDate();
        if (nextPurchaseDate != null) {
            writer.name("next_purchase_date");
            getNextPurchaseDateAdapter.toJson(writer, nextPurchaseDate);
        }
        Integer startDrawNo = object.getStartDrawNo();
        if (startDrawNo != null) {
            writer.name("start_draw_no");
            getStartDrawNoAdapter.toJson(writer, startDrawNo);
        }
        Integer lastPurchasedDrawNo = object.getLastPurchasedDrawNo();
        if (lastPurchasedDrawNo != null) {
            writer.name("last_purchased_draw_no");
            getLastPurchasedDrawNoAdapter.toJson(writer, lastPurchasedDrawNo);
        }
        Date lastPurchasedDrawDate = object.getLastPurchasedDrawDate();
        if (lastPurchasedDrawDate != null) {
            writer.name("last_purchased_draw_date");
            getLastPurchasedDrawDateAdapter.toJson(writer, lastPurchasedDrawDate);
        }
        // status is required, like the four identity keys above it, and goes through a nonNull
        // delegate.
        writer.name("status");
        getStatusAdapter.toJson(writer, object.getStatus());
        MonetaryAmountDTO minimumJackpotAmount = object.getMinimumJackpotAmount();
        if (minimumJackpotAmount != null) {
            writer.name("minimum_jackpot_amount");
            getMinimumJackpotAmountAdapter.toJson(writer, minimumJackpotAmount);
        }
        ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions = object.getMinimumJackpotOptions();
        if (minimumJackpotOptions != null) {
            writer.name("minimum_jackpot_options");
            getMinimumJackpotOptionsAdapter.toJson(writer, minimumJackpotOptions);
        }
        Boolean isQuickpick = object.isQuickpick();
        if (isQuickpick != null) {
            writer.name("is_quickpick");
            isQuickpickAdapter.toJson(writer, isQuickpick);
        }
        String randomPickName = object.getRandomPickName();
        if (randomPickName != null) {
            writer.name("random_pick_name");
            getRandomPickNameAdapter.toJson(writer, randomPickName);
        }
        Boolean isSocialSyndicateInternal = object.isSocialSyndicateInternal();
        if (isSocialSyndicateInternal != null) {
            writer.name("is_social_syndicate");
            isSocialSyndicateInternalAdapter.toJson(writer, isSocialSyndicateInternal);
        }
        MonetaryAmountDTO price = object.getPrice();
        if (price != null) {
            writer.name("price");
            getPriceAdapter.toJson(writer, price);
        }
        Integer nextDrawNo = object.getNextDrawNo();
        if (nextDrawNo != null) {
            writer.name("next_draw_no");
            getNextDrawNoAdapter.toJson(writer, nextDrawNo);
        }
        Date nextDrawDate = object.getNextDrawDate();
        if (nextDrawDate != null) {
            writer.name("next_draw_date");
            getNextDrawDateAdapter.toJson(writer, nextDrawDate);
        }
        MonetaryAmountDTO nextDrawPrizePool = object.getNextDrawPrizePool();
        if (nextDrawPrizePool != null) {
            writer.name("next_draw_prize_pool");
            getNextDrawPrizePoolAdapter.toJson(writer, nextDrawPrizePool);
        }
        // game_offer and game_type are required even though many optional keys come before them,
        // so a null from either getter makes the write fail.
        writer.name("game_offer");
        getGameOfferAdapter.toJson(writer, object.getGameOffer());
        writer.name("game_type");
        getGameTypeAdapter.toJson(writer, object.getGameType());
        String gameOfferName = object.getGameOfferName();
        if (gameOfferName != null) {
            writer.name("game_offer_name");
            getGameOfferNameAdapter.toJson(writer, gameOfferName);
        }
        String gameOfferDescription = object.getGameOfferDescription();
        if (gameOfferDescription != null) {
            writer.name("game_offer_description");
            getGameOfferDescriptionAdapter.toJson(writer, gameOfferDescription);
        }
        // game_type_description is required, while the game_offer_name and game_offer_description
        // keys on either side of it are optional.
        writer.name("game_type_description");
        getGameTypeDescriptionAdapter.toJson(writer, object.getGameTypeDescription());
        Integer numberOfGames = object.getNumberOfGames();
        if (numberOfGames != null) {
            writer.name("number_of_games");
            getNumberOfGamesAdapter.toJson(writer, numberOfGames);
        }
        ImmutableList<TicketGameDTO> games = object.getGames();
        if (games != null) {
            writer.name("games");
            getGamesAdapter.toJson(writer, games);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(LotteryAutoplayDTO)";
    }
}
