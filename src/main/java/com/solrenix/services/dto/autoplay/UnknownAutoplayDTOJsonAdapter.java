/*
 * Converts between JSON objects and UnknownAutoplayDTO values with Moshi, using one delegate
 * adapter per JSON key. The constructor gets those delegates once from a Moshi instance. fromJson
 * walks the object's keys, matches each one against a fixed name table by index, hands its value
 * to the matching delegate, and then builds the result from the collected locals. toJson always
 * writes the five keys backed by nonNull delegates, and writes every other key only when its value
 * is non-null. Reading and writing share the delegates but not the key strings: the reader uses
 * NAMES, while the writer spells each key literally.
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

public final class UnknownAutoplayDTOJsonAdapter extends JsonAdapter<UnknownAutoplayDTO> {
  /**
   * Key order here is the contract for fromJson, because the index that selectName returns is the
   * case label in its switch. Inserting or reordering an entry shifts every later case onto the
   * wrong field. The writer uses its own string literals, so a renamed key must be changed in both
   * places.
   */
  private static final String[] NAMES =
      new String[] {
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
        "next_draw_prize_pool"
      };
  /**
   * Options encodes the names once, so selectName can match a key against all eighteen in one call
   * instead of comparing strings key by key.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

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

  private final JsonAdapter<ImmutableList<MinimumJackpotOptionDTO>>
      getMinimumJackpotOptionsAdapter;

  private final JsonAdapter<Boolean> isQuickpickAdapter;

  private final JsonAdapter<String> getRandomPickNameAdapter;

  /**
   * Backs the JSON key is_social_syndicate, which is read into and written from the value's
   * isSocialSyndicateInternal.
   */
  private final JsonAdapter<Boolean> isSocialSyndicateInternalAdapter;

  private final JsonAdapter<MonetaryAmountDTO> getPriceAdapter;

  private final JsonAdapter<Integer> getNextDrawNoAdapter;

  private final JsonAdapter<Date> getNextDrawDateAdapter;

  private final JsonAdapter<MonetaryAmountDTO> getNextDrawPrizePoolAdapter;

  public UnknownAutoplayDTOJsonAdapter(Moshi moshi) {
    // nonNull wraps the delegate so that a JSON null, or a null passed to toJson, raises Moshi's
    // JsonDataException. This applies to autoplay_id, product_type, lottery_name, lottery_id and
    // status.
    this.getAutoplayIdAdapter = moshi.adapter(String.class).nonNull();
    this.getProductTypeAdapter = moshi.adapter(ProductType.class).nonNull();
    this.getLotteryNameAdapter = moshi.adapter(String.class).nonNull();
    this.getLotteryIdAdapter = moshi.adapter(String.class).nonNull();
    // nullSafe delegates read a JSON null as Java null and write a Java null as JSON null without
    // calling the wrapped adapter. Every field not listed as nonNull uses this form.
    this.getNextPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.getStartDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getLastPurchasedDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getLastPurchasedDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.getStatusAdapter = moshi.adapter(AutoplayStatus.class).nonNull();
    this.getMinimumJackpotAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    // The element type must be spelled out with Types.newParameterizedType because a class literal
    // loses the generic argument. Moshi can then look up an adapter for an ImmutableList of
    // MinimumJackpotOptionDTO, which the Moshi instance must be able to supply.
    this.getMinimumJackpotOptionsAdapter =
        moshi
            .<ImmutableList<MinimumJackpotOptionDTO>>adapter(
                Types.newParameterizedType(ImmutableList.class, MinimumJackpotOptionDTO.class))
            .nullSafe();
    this.isQuickpickAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getRandomPickNameAdapter = moshi.adapter(String.class).nullSafe();
    this.isSocialSyndicateInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.getNextDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getNextDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.getNextDrawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
  }

  @Override
  public UnknownAutoplayDTO fromJson(JsonReader reader) throws IOException {
    // Each local starts null and stays null when its key is absent, so a missing required key
    // reaches the constructor as null. The nonNull delegates reject only a key that is present
    // with a JSON null value.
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
    Boolean isSocialSyndicateInternal = null;
    MonetaryAmountDTO price = null;
    Integer nextDrawNo = null;
    Date nextDrawDate = null;
    MonetaryAmountDTO nextDrawPrizePool = null;
    // If a key appears twice, the later value overwrites the earlier one, because each case simply
    // reassigns its local.
    while (reader.hasNext()) {
      // selectName returns the key's position in NAMES, for example 8 for "status", and consumes
      // the key. For a key not in the table it returns -1 and leaves the key unread.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          autoplayId = this.getAutoplayIdAdapter.fromJson(reader);
          break;
        case 1:
          productType = this.getProductTypeAdapter.fromJson(reader);
          break;
        case 2:
          lotteryName = this.getLotteryNameAdapter.fromJson(reader);
          break;
        case 3:
          lotteryId = this.getLotteryIdAdapter.fromJson(reader);
          break;
        case 4:
          nextPurchaseDate = this.getNextPurchaseDateAdapter.fromJson(reader);
          break;
        case 5:
          startDrawNo = this.getStartDrawNoAdapter.fromJson(reader);
          break;
        case 6:
          lastPurchasedDrawNo = this.getLastPurchasedDrawNoAdapter.fromJson(reader);
          break;
        case 7:
          lastPurchasedDrawDate = this.getLastPurchasedDrawDateAdapter.fromJson(reader);
          break;
        case 8:
          status = this.getStatusAdapter.fromJson(reader);
          break;
        case 9:
          minimumJackpotAmount = this.getMinimumJackpotAmountAdapter.fromJson(reader);
          break;
        case 10:
          minimumJackpotOptions = this.getMinimumJackpotOptionsAdapter.fromJson(reader);
          break;
        case 11:
          isQuickpick = this.isQuickpickAdapter.fromJson(reader);
          break;
        case 12:
          randomPickName = this.getRandomPickNameAdapter.fromJson(reader);
          break;
        case 13:
          isSocialSyndicateInternal = this.isSocialSyndicateInternalAdapter.fromJson(reader);
          break;
        case 14:
          price = this.getPriceAdapter.fromJson(reader);
          break;
        case 15:
          nextDrawNo = this.getNextDrawNoAdapter.fromJson(reader);
          break;
        case 16:
          nextDrawDate = this.getNextDrawDateAdapter.fromJson(reader);
          break;
        case 17:
          nextDrawPrizePool = this.getNextDrawPrizePoolAdapter.fromJson(reader);
          break;
        // Unknown keys are skipped together with their whole value, nested objects included, so
        // extra fields do not break parsing. skipName must come first because selectName did not
        // consume the unmatched key.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    // endObject requires the reader to be at the closing brace. It must follow the loop, since
    // hasNext returns false only at that point.
    reader.endObject();
    // Arguments go in the constructor's declared order, which here matches NAMES. Swapping two
    // arguments of the same type, such as lotteryName and lotteryId, would still compile but would
    // quietly cross the fields.
    return new AutoValue_UnknownAutoplayDTO(
        autoplayId,
        productType,
        lotteryName,
        lotteryId,
        nextPurchaseDate,
        startDrawNo,
        lastPurchasedDrawNo,
        lastPurchasedDrawDate,
        status,
        minimumJackpotAmount,
        minimumJackpotOptions,
        isQuickpick,
        randomPickName,
        isSocialSyndicateInternal,
        price,
        nextDrawNo,
        nextDrawDate,
        nextDrawPrizePool);
  }

  /**
   * Required keys go through the nonNull delegates. If any of their getters returns null, writing
   * fails partway through, after part of the object has already been written. Optional keys are
   * left out instead of written as null, so a left-out key reads back as null and a round trip
   * keeps the value equal.
   */
  @Override
  public void toJson(JsonWriter writer, UnknownAutoplayDTO value) throws IOException {
    writer.beginObject();
    writer.name("autoplay_id");
    this.getAutoplayIdAdapter.toJson(writer, value.getAutoplayId());
    writer.name("product_type");
    this.getProductTypeAdapter.toJson(writer, value.getProductType());
    writer.name("lottery_name");
    this.getLotteryNameAdapter.toJson(writer, value.getLotteryName());
    writer.name("lottery_id");
    this.getLotteryIdAdapter.toJson(writer, value.getLotteryId());
    // Each optional getter is read once into a local, so the null test and the write use the same
    // value.
    Date nextPurchaseDate = value.getNextPurchaseDate();
    if (nextPurchaseDate != null) {
      writer.name("next_purchase_date");
      this.getNextPurchaseDateAdapter.toJson(writer, nextPurchaseDate);
    }
    Integer startDrawNo = value.getStartDrawNo();
    if (startDrawNo != null) {
      writer.name("start_draw_no");
      this.getStartDrawNoAdapter.toJson(writer, startDrawNo);
    }
    Integer lastPurchasedDrawNo = value.getLastPurchasedDrawNo();
    if (lastPurchasedDrawNo != null) {
      writer.name("last_purchased_draw_no");
      this.getLastPurchasedDrawNoAdapter.toJson(writer, lastPurchasedDrawNo);
    }
    Date lastPurchasedDrawDate = value.getLastPurchasedDrawDate();
    if (lastPurchasedDrawDate != null) {
      writer.name("last_purchased_draw_date");
      this.getLastPurchasedDrawDateAdapter.toJson(writer, lastPurchasedDrawDate);
    }
    // status is written between the draw fields and the jackpot fields, the same position it has
    // in NAMES. Key order in the output does not affect fromJson, which matches keys by name.
    writer.name("status");
    this.getStatusAdapter.toJson(writer, value.getStatus());
    MonetaryAmountDTO minimumJackpotAmount = value.getMinimumJackpotAmount();
    if (minimumJackpotAmount != null) {
      writer.name("minimum_jackpot_amount");
      this.getMinimumJackpotAmountAdapter.toJson(writer, minimumJackpotAmount);
    }
    ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions =
        value.getMinimumJackpotOptions();
    if (minimumJackpotOptions != null) {
      writer.name("minimum_jackpot_options");
      this.getMinimumJackpotOptionsAdapter.toJson(writer, minimumJackpotOptions);
    }
    Boolean isQuickpick = value.isQuickpick();
    if (isQuickpick != null) {
      writer.name("is_quickpick");
      this.isQuickpickAdapter.toJson(writer, isQuickpick);
    }
    String randomPickName = value.getRandomPickName();
    if (randomPickName != null) {
      writer.name("random_pick_name");
      this.getRandomPickNameAdapter.toJson(writer, randomPickName);
    }
    Boolean isSocialSyndicateInternal = value.isSocialSyndicateInternal();
    if (isSocialSyndicateInternal != null) {
      // The key written here is is_social_syndicate, not the getter's name, matching entry 13 of
      // NAMES.
      writer.name("is_social_syndicate");
      this.isSocialSyndicateInternalAdapter.toJson(writer, isSocialSyndicateInternal);
    }
    MonetaryAmountDTO price = value.getPrice();
    if (price != null) {
      writer.name("price");
      this.getPriceAdapter.toJson(writer, price);
    }
    Integer nextDrawNo = value.getNextDrawNo();
    if (nextDrawNo != null) {
      writer.name("next_draw_no");
      this.getNextDrawNoAdapter.toJson(writer, nextDrawNo);
    }
    Date nextDrawDate = value.getNextDrawDate();
    if (nextDrawDate != null) {
      writer.name("next_draw_date");
      this.getNextDrawDateAdapter.toJson(writer, nextDrawDate);
    }
    MonetaryAmountDTO nextDrawPrizePool = value.getNextDrawPrizePool();
    if (nextDrawPrizePool != null) {
      writer.name("next_draw_prize_pool");
      this.getNextDrawPrizePoolAdapter.toJson(writer, nextDrawPrizePool);
    }
    writer.endObject();
  }

  /**
   * Names the target type, so a printed adapter can be told apart from adapters for other types.
   */
  @Override
  public String toString() {
    return "JsonAdapter(" + "UnknownAutoplayDTO" + ")";
  }
}
