/*
 * Converts SyndicateAutoplayDTO objects to and from JSON objects with snake_case keys, handing
 * each of the 23 properties to its own adapter, which the constructor obtains once from the Moshi
 * instance. Reading matches each incoming key against a prepared options table and stores the
 * decoded value in a local variable. Unknown keys are skipped, and the result is built only after
 * the closing brace. Writing always emits the six required keys, autoplay_id, product_type,
 * lottery_name, lottery_id, status and syndicate_id. Each other key is emitted only when its
 * getter returns non-null, in a fixed order that mirrors the key table.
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
import java.math.BigDecimal;
import java.util.Date;

/**
 * The JsonAdapter for {@link SyndicateAutoplayDTO}.
 */
public final class SyndicateAutoplayDTOJsonAdapter extends JsonAdapter<SyndicateAutoplayDTO> {
    /**
     * A key's index in this array is the case number that fromJson switches on. Inserting,
     * removing or reordering an entry without renumbering the cases would send values into the
     * wrong variables. toJson writes the same names as string literals, so a renamed key must
     * change in both places.
     */
    private static final String[] NAMES = {"autoplay_id", "product_type", "lottery_name", "lottery_id", "next_purchase_date", "start_draw_no", "last_purchased_draw_no", "last_purchased_draw_date", "status", "minimum_jackpot_amount", "minimum_jackpot_options", "is_quickpick", "random_pick_name", "is_social_syndicate", "price", "next_draw_no", "next_draw_date", "next_draw_prize_pool", "syndicate_id", "syndicate_name", "number_of_shares", "number_of_weeks", "cost_per_share"};

    /**
     * Built once from NAMES so selectName can match each key against a prepared table rather than
     * reading it into a String and comparing. selectName returns the key's index, or -1 when the
     * key is not in the table.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    /**
     * Each property gets one adapter, looked up once in the constructor and reused by every read
     * and write. Properties that share a Java type still get separate fields, because required and
     * optional properties use different null-handling wrappers.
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
    private final JsonAdapter<String> getSyndicateIdAdapter;
    private final JsonAdapter<String> getSyndicateNameAdapter;
    private final JsonAdapter<Integer> getNumberOfSharesInternalAdapter;
    private final JsonAdapter<Integer> getNumberOfWeeksInternalAdapter;
    private final JsonAdapter<BigDecimal> getCostPerShareAdapter;

    /**
     * Required properties use nonNull(), so both reading and writing throw JsonDataException on
     * null. Optional properties use nullSafe(), which turns JSON null into Java null and back. For
     * example, a payload with "lottery_id": null fails, while "next_draw_no": null just leaves
     * that property null.
     */
    public SyndicateAutoplayDTOJsonAdapter(Moshi moshi) {
        this.getAutoplayIdAdapter = moshi.adapter(String.class).nonNull();
        this.getProductTypeAdapter = moshi.adapter(ProductType.class).nonNull();
        this.getLotteryNameAdapter = moshi.adapter(String.class).nonNull();
        this.getLotteryIdAdapter = moshi.adapter(String.class).nonNull();
        // Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must be able to
        // supply one, or this lookup fails in the constructor rather than at first use.
        this.getNextPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
        this.getStartDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
        this.getLastPurchasedDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
        this.getLastPurchasedDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
        this.getStatusAdapter = moshi.adapter(AutoplayStatus.class).nonNull();
        this.getMinimumJackpotAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        // Types.newParameterizedType keeps the element type, so the adapter Moshi returns decodes
        // each array element as a MinimumJackpotOptionDTO.
        this.getMinimumJackpotOptionsAdapter = moshi.<ImmutableList<MinimumJackpotOptionDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MinimumJackpotOptionDTO.class)).nullSafe();
        this.isQuickpickAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.getRandomPickNameAdapter = moshi.adapter(String.class).nullSafe();
        this.isSocialSyndicateInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.getNextDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
        this.getNextDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
        this.getNextDrawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.getSyndicateIdAdapter = moshi.adapter(String.class).nonNull();
        this.getSyndicateNameAdapter = moshi.adapter(String.class).nullSafe();
        this.getNumberOfSharesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.getNumberOfWeeksInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        // BigDecimal, like Date, needs an adapter the given Moshi can supply.
        this.getCostPerShareAdapter = moshi.adapter(BigDecimal.class).nullSafe();
    }

    /**
     * Every property starts as null, so a key missing from the input reaches the constructor as a
     * null argument. A key that appears twice keeps the value from its last occurrence, because
     * each case simply overwrites its variable. The object is constructed only after the whole
     * JSON object has been consumed.
     */
    @Override public SyndicateAutoplayDTO fromJson(JsonReader reader) throws IOException {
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
        Boolean quickpick = null;
        String randomPickName = null;
        Boolean socialSyndicateInternal = null;
        MonetaryAmountDTO price = null;
        Integer nextDrawNo = null;
        Date nextDrawDate = null;
        MonetaryAmountDTO nextDrawPrizePool = null;
        String syndicateId = null;
        String syndicateName = null;
        Integer numberOfSharesInternal = null;
        Integer numberOfWeeksInternal = null;
        BigDecimal costPerShare = null;

        // beginObject throws JsonDataException when the next token is not the start of an object,
        // for example when the value is an array or null.
        reader.beginObject();
        while (reader.hasNext()) {
            // The returned index is the key's position in NAMES. For example, "status" sits at
            // index 8 and lands in case 8.
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    autoplayId = getAutoplayIdAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    productType = getProductTypeAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    lotteryName = getLotteryNameAdapter.fromJson(reader);
                    break;
                }
                case 3: {
                    lotteryId = getLotteryIdAdapter.fromJson(reader);
                    break;
                }
                case 4: {
                    nextPurchaseDate = getNextPurchaseDateAdapter.fromJson(reader);
                    break;
                }
                case 5: {
                    startDrawNo = getStartDrawNoAdapter.fromJson(reader);
                    break;
                }
                case 6: {
                    lastPurchasedDrawNo = getLastPurchasedDrawNoAdapter.fromJson(reader);
                    break;
                }
                case 7: {
                    lastPurchasedDrawDate = getLastPurchasedDrawDateAdapter.fromJson(reader);
                    break;
                }
                case 8: {
                    status = getStatusAdapter.fromJson(reader);
                    break;
                }
                case 9: {
                    minimumJackpotAmount = getMinimumJackpotAmountAdapter.fromJson(reader);
                    break;
                }
                case 10: {
                    minimumJackpotOptions = getMinimumJackpotOptionsAdapter.fromJson(reader);
                    break;
                }
                case 11: {
                    quickpick = isQuickpickAdapter.fromJson(reader);
                    break;
                }
                case 12: {
                    randomPickName = getRandomPickNameAdapter.fromJson(reader);
                    break;
                }
                case 13: {
                    socialSyndicateInternal = isSocialSyndicateInternalAdapter.fromJson(reader);
                    break;
                }
                case 14: {
                    price = getPriceAdapter.fromJson(reader);
                    break;
                }
                case 15: {
                    nextDrawNo = getNextDrawNoAdapter.fromJson(reader);
                    break;
                }
                case 16: {
                    nextDrawDate = getNextDrawDateAdapter.fromJson(reader);
                    break;
                }
                case 17: {
                    nextDrawPrizePool = getNextDrawPrizePoolAdapter.fromJson(reader);
                    break;
                }
                case 18: {
                    syndicateId = getSyndicateIdAdapter.fromJson(reader);
                    break;
                }
                case 19: {
                    syndicateName = getSyndicateNameAdapter.fromJson(reader);
                    break;
                }
                case 20: {
                    numberOfSharesInternal = getNumberOfSharesInternalAdapter.fromJson(reader);
                    break;
                }
                case 21: {
                    numberOfWeeksInternal = getNumberOfWeeksInternalAdapter.fromJson(reader);
                    break;
                }
                case 22: {
                    costPerShare = getCostPerShareAdapter.fromJson(reader);
                    break;
                }
                // selectName does not consume a key it fails to match, so the key must be skipped
                // before its value. skipValue then discards the whole value, nested content
                // included: "extra": [1, [2]] is dropped entirely. Being the last case, it needs
                // no break.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        // Checks that the closing brace comes next, once the loop has consumed every member.
        reader.endObject();
        // Arguments are passed by position in the same order as NAMES. Swapping two values of the
        // same type would still compile but would assign them to the wrong properties.
        return new AutoValue_SyndicateAutoplayDTO(autoplayId, productType, lotteryName, lotteryId, nextPurchaseDate, startDrawNo, lastPurchasedDrawNo, lastPurchasedDrawDate, status, minimumJackpotAmount, minimumJackpotOptions, quickpick, randomPickName, socialSyndicateInternal, price, nextDrawNo, nextDrawDate, nextDrawPrizePool, syndicateId, syndicateName, numberOfSharesInternal, numberOfWeeksInternal, costPerShare);
    }

    /**
     * Keys are written in the same order as NAMES. The six required properties go through nonNull
     * adapters unconditionally, so a null from any of their getters makes this method throw
     * JsonDataException. Each optional property is read once into a local and left out entirely
     * when null, instead of being written as JSON null.
     */
    @Override public void toJson(JsonWriter writer, SyndicateAutoplayDTO src) throws IOException {
        writer.beginObject();
        writer.name("autoplay_id");
        getAutoplayIdAdapter.toJson(writer, src.getAutoplayId());
        writer.name("product_type");
        getProductTypeAdapter.toJson(writer, src.getProductType());
        writer.name("lottery_name");
        getLotteryNameAdapter.toJson(writer, src.getLotteryName());
        writer.name("lottery_id");
        getLotteryIdAdapter.toJson(writer, src.getLotteryId());
        // Omitting the key produces output that fromJson reads back as null, the same result an
        // explicit JSON null would give.
        Date nextPurchaseDate = src.getNextPurchaseDate();
        if (nextPurchaseDate != null) {
            writer.name("next_purchase_date");
            getNextPurchaseDateAdapter.toJson(writer, nextPurchaseDate);
        }
        Integer startDrawNo = src.getStartDrawNo();
        if (startDrawNo != null) {
            writer.name("start_draw_no");
            getStartDrawNoAdapter.toJson(writer, startDrawNo);
        }
        Integer lastPurchasedDrawNo = src.getLastPurchasedDrawNo();
        if (lastPurchasedDrawNo != null) {
            writer.name("last_purchased_draw_no");
            getLastPurchasedDrawNoAdapter.toJson(writer, lastPurchasedDrawNo);
        }
        Date lastPurchasedDrawDate = src.getLastPurchasedDrawDate();
        if (lastPurchasedDrawDate != null) {
            writer.name("last_purchased_draw_date");
            getLastPurchasedDrawDateAdapter.toJson(writer, lastPurchasedDrawDate);
        }
        // Written unconditionally at its NAMES position, index 8, between the draw fields and the
        // jackpot fields.
        writer.name("status");
        getStatusAdapter.toJson(writer, src.getStatus());
        MonetaryAmountDTO minimumJackpotAmount = src.getMinimumJackpotAmount();
        if (minimumJackpotAmount != null) {
            writer.name("minimum_jackpot_amount");
            getMinimumJackpotAmountAdapter.toJson(writer, minimumJackpotAmount);
        }
        ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions = src.getMinimumJackpotOptions();
        if (minimumJackpotOptions != null) {
            writer.name("minimum_jackpot_options");
            getMinimumJackpotOptionsAdapter.toJson(writer, minimumJackpotOptions);
        }
        Boolean quickpick = src.isQuickpick();
        if (quickpick != null) {
            writer.name("is_quickpick");
            isQuickpickAdapter.toJson(writer, quickpick);
        }
        String randomPickName = src.getRandomPickName();
        if (randomPickName != null) {
            writer.name("random_pick_name");
            getRandomPickNameAdapter.toJson(writer, randomPickName);
        }
        Boolean socialSyndicateInternal = src.isSocialSyndicateInternal();
        if (socialSyndicateInternal != null) {
            writer.name("is_social_syndicate");
            isSocialSyndicateInternalAdapter.toJson(writer, socialSyndicateInternal);
        }
        MonetaryAmountDTO price = src.getPrice();
        if (price != null) {
            writer.name("price");
            getPriceAdapter.toJson(writer, price);
        }
        Integer nextDrawNo = src.getNextDrawNo();
        if (nextDrawNo != null) {
            writer.name("next_draw_no");
            getNextDrawNoAdapter.toJson(writer, nextDrawNo);
        }
        Date nextDrawDate = src.getNextDrawDate();
        if (nextDrawDate != null) {
            writer.name("next_draw_date");
            getNextDrawDateAdapter.toJson(writer, nextDrawDate);
        }
        MonetaryAmountDTO nextDrawPrizePool = src.getNextDrawPrizePool();
        if (nextDrawPrizePool != null) {
            writer.name("next_draw_prize_pool");
            getNextDrawPrizePoolAdapter.toJson(writer, nextDrawPrizePool);
        }
        // Required like the other unconditional keys: a null syndicate id makes the nonNull
        // adapter throw.
        writer.name("syndicate_id");
        getSyndicateIdAdapter.toJson(writer, src.getSyndicateId());
        String syndicateName = src.getSyndicateName();
        if (syndicateName != null) {
            writer.name("syndicate_name");
            getSyndicateNameAdapter.toJson(writer, syndicateName);
        }
        Integer numberOfSharesInternal = src.getNumberOfSharesInternal();
        if (numberOfSharesInternal != null) {
            writer.name("number_of_shares");
            getNumberOfSharesInternalAdapter.toJson(writer, numberOfSharesInternal);
        }
        Integer numberOfWeeksInternal = src.getNumberOfWeeksInternal();
        if (numberOfWeeksInternal != null) {
            writer.name("number_of_weeks");
            getNumberOfWeeksInternalAdapter.toJson(writer, numberOfWeeksInternal);
        }
        BigDecimal costPerShare = src.getCostPerShare();
        if (costPerShare != null) {
            writer.name("cost_per_share");
            getCostPerShareAdapter.toJson(writer, costPerShare);
        }
        writer.endObject();
    }

    /**
     * Describes the adapter by the type it handles, producing JsonAdapter(SyndicateAutoplayDTO).
     */
    @Override public String toString() {
        return "JsonAdapter(" + "SyndicateAutoplayDTO" + ")";
    }
}
