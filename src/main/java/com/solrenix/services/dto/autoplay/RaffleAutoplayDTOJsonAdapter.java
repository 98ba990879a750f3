/*
 * Converts a RaffleAutoplayDTO to and from a JSON object with snake_case keys using Moshi. The
 * constructor asks the Moshi instance for one delegate adapter per property. Six of them are
 * wrapped to reject JSON null, and the rest pass null through. fromJson matches each key against a
 * precomputed option table, gathers the values into locals and hands all twenty-one to the
 * AutoValue_RaffleAutoplayDTO constructor. toJson writes the six required keys unconditionally and
 * the optional ones only when non-null, so the positions in NAMES, the case numbers in fromJson
 * and the constructor's argument order must stay aligned.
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

/**
 * {@link JsonAdapter} for {@link RaffleAutoplayDTO}.
 */
public final class RaffleAutoplayDTOJsonAdapter extends JsonAdapter<RaffleAutoplayDTO> {
  /**
   * The index of each key is the case number fromJson switches on, so inserting or reordering an
   * entry shifts every later case; for example, "status" is index 8 and lands in case 8.
   */
  private static final String[] NAMES = new String[] {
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
      "raffle_offer_key",
      "raffle_offer_name",
      "number_of_tickets"
  };

  /**
   * Built once from NAMES so that selectName can match incoming keys against the pre-encoded names
   * instead of reading each one as a new String.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  /**
   * Each delegate adapter is resolved once in the constructor and reused for every read and write,
   * so per-object work is only the field loop.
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

  /**
   * Reads and writes the JSON key "is_social_syndicate"; only the accessor carries the Internal
   * suffix.
   */
  private final JsonAdapter<Boolean> isSocialSyndicateInternalAdapter;

  private final JsonAdapter<MonetaryAmountDTO> getPriceAdapter;

  private final JsonAdapter<Integer> getNextDrawNoAdapter;

  private final JsonAdapter<Date> getNextDrawDateAdapter;

  private final JsonAdapter<MonetaryAmountDTO> getNextDrawPrizePoolAdapter;

  private final JsonAdapter<String> getRaffleOfferKeyAdapter;

  private final JsonAdapter<String> getRaffleOfferNameAdapter;

  private final JsonAdapter<Integer> getNumberOfTicketsAdapter;

  /**
   * Adapters for autoplay_id, product_type, lottery_name, lottery_id, status and raffle_offer_key
   * use nonNull(), so a JSON null for those keys, or a null getter value on write, makes Moshi
   * throw a JsonDataException. All others use nullSafe(), which reads JSON null as Java null.
   */
  public RaffleAutoplayDTOJsonAdapter(Moshi moshi) {
    this.getAutoplayIdAdapter = moshi.adapter(String.class).nonNull();
    this.getProductTypeAdapter = moshi.adapter(ProductType.class).nonNull();
    this.getLotteryNameAdapter = moshi.adapter(String.class).nonNull();
    this.getLotteryIdAdapter = moshi.adapter(String.class).nonNull();
    this.getNextPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.getStartDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getLastPurchasedDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getLastPurchasedDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.getStatusAdapter = moshi.adapter(AutoplayStatus.class).nonNull();
    this.getMinimumJackpotAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    // A plain Class cannot carry the element type, so a parameterized
    // ImmutableList<MinimumJackpotOptionDTO> type is built for Moshi to resolve.
    this.getMinimumJackpotOptionsAdapter = moshi.<ImmutableList<MinimumJackpotOptionDTO>>adapter(Types.newParameterizedType(ImmutableList.class, MinimumJackpotOptionDTO.class)).nullSafe();
    this.isQuickpickAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getRandomPickNameAdapter = moshi.adapter(String.class).nullSafe();
    this.isSocialSyndicateInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.getNextDrawNoAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getNextDrawDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.getNextDrawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.getRaffleOfferKeyAdapter = moshi.adapter(String.class).nonNull();
    this.getRaffleOfferNameAdapter = moshi.adapter(String.class).nullSafe();
    this.getNumberOfTicketsAdapter = moshi.adapter(Integer.class).nullSafe();
  }

  @Override
  public RaffleAutoplayDTO fromJson(JsonReader reader) throws IOException {
    // Fails if the next token is not an object start, so arrays or primitives at this position are
    // rejected before any field is read.
    reader.beginObject();

    // Every local starts as null, so a key absent from the JSON reaches the constructor as null,
    // including the required ones, since nonNull() only guards values that are present.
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
    String raffleOfferKey = null;
    String raffleOfferName = null;
    Integer numberOfTickets = null;

    // If a key appears twice, the later value overwrites the earlier one because each case simply
    // reassigns its local.
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in NAMES, or -1 when the key is not
      // among them.
      switch (reader.selectName(OPTIONS)) {
        case -1:
          // Unknown name: skip both the name and its value
          reader.skipName();
          // Skipping the value as well as the name keeps the reader positioned at the next key;
          // skipping only the name would make the next selectName land on a value.
          reader.skipValue();
          continue;
        case 0:
          // Each case must consume exactly one value via its adapter; returning without reading
          // would desynchronize the loop.
          autoplayId = this.getAutoplayIdAdapter.fromJson(reader);
          continue;
        case 1:
          productType = this.getProductTypeAdapter.fromJson(reader);
          continue;
        case 2:
          lotteryName = this.getLotteryNameAdapter.fromJson(reader);
          continue;
        case 3:
          lotteryId = this.getLotteryIdAdapter.fromJson(reader);
          continue;
        case 4:
          nextPurchaseDate = this.getNextPurchaseDateAdapter.fromJson(reader);
          continue;
        case 5:
          startDrawNo = this.getStartDrawNoAdapter.fromJson(reader);
          continue;
        case 6:
          lastPurchasedDrawNo = this.getLastPurchasedDrawNoAdapter.fromJson(reader);
          continue;
        case 7:
          lastPurchasedDrawDate = this.getLastPurchasedDrawDateAdapter.fromJson(reader);
          continue;
        case 8:
          status = this.getStatusAdapter.fromJson(reader);
          continue;
        case 9:
          minimumJackpotAmount = this.getMinimumJackpotAmountAdapter.fromJson(reader);
          continue;
        case 10:
          minimumJackpotOptions = this.getMinimumJackpotOptionsAdapter.fromJson(reader);
          continue;
        case 11:
          quickpick = this.isQuickpickAdapter.fromJson(reader);
          continue;
        case 12:
          randomPickName = this.getRandomPickNameAdapter.fromJson(reader);
          continue;
        case 13:
          socialSyndicateInternal = this.isSocialSyndicateInternalAdapter.fromJson(reader);
          continue;
        case 14:
          price = this.getPriceAdapter.fromJson(reader);
          continue;
        case 15:
          nextDrawNo = this.getNextDrawNoAdapter.fromJson(reader);
          continue;
        case 16:
          nextDrawDate = this.getNextDrawDateAdapter.fromJson(reader);
          continue;
        case 17:
          nextDrawPrizePool = this.getNextDrawPrizePoolAdapter.fromJson(reader);
          continue;
        case 18:
          raffleOfferKey = this.getRaffleOfferKeyAdapter.fromJson(reader);
          continue;
        case 19:
          raffleOfferName = this.getRaffleOfferNameAdapter.fromJson(reader);
          continue;
        case 20:
          numberOfTickets = this.getNumberOfTicketsAdapter.fromJson(reader);
          continue;
        default:
          continue;
      }
    }
    // Consumes the closing brace; after this the reader sits on whatever follows the object, so an
    // enclosing adapter can continue.
    reader.endObject();
    // Arguments are passed positionally in the same order as NAMES, so a swap between two String
    // or Integer fields would compile but put values in the wrong properties.
    return new AutoValue_RaffleAutoplayDTO(autoplayId, productType, lotteryName, lotteryId,
        nextPurchaseDate, startDrawNo, lastPurchasedDrawNo, lastPurchasedDrawDate, status,
        minimumJackpotAmount, minimumJackpotOptions, quickpick, randomPickName,
        socialSyndicateInternal, price, nextDrawNo, nextDrawDate, nextDrawPrizePool,
        raffleOfferKey, raffleOfferName, numberOfTickets);
  }

  @Override
  public void toJson(JsonWriter writer, RaffleAutoplayDTO value) throws IOException {
    writer.beginObject();
    // Keys are emitted in NAMES order, with required ones always present, so output key order is
    // stable between runs.
    writer.name("autoplay_id");
    this.getAutoplayIdAdapter.toJson(writer, value.getAutoplayId());
    writer.name("product_type");
    this.getProductTypeAdapter.toJson(writer, value.getProductType());
    writer.name("lottery_name");
    this.getLotteryNameAdapter.toJson(writer, value.getLotteryName());
    writer.name("lottery_id");
    this.getLotteryIdAdapter.toJson(writer, value.getLotteryId());
    // Each optional property is read once into a local, and its key is written only when non-null,
    // so a null property produces no key at all rather than "key": null. Reading that output back
    // leaves the local null again, so the round trip keeps the value.
    Date getNextPurchaseDate = value.getNextPurchaseDate();
    if (getNextPurchaseDate != null) {
      writer.name("next_purchase_date");
      this.getNextPurchaseDateAdapter.toJson(writer, getNextPurchaseDate);
    }
    Integer getStartDrawNo = value.getStartDrawNo();
    if (getStartDrawNo != null) {
      writer.name("start_draw_no");
      this.getStartDrawNoAdapter.toJson(writer, getStartDrawNo);
    }
    Integer getLastPurchasedDrawNo = value.getLastPurchasedDrawNo();
    if (getLastPurchasedDrawNo != null) {
      writer.name("last_purchased_draw_no");
      this.getLastPurchasedDrawNoAdapter.toJson(writer, getLastPurchasedDrawNo);
    }
    Date getLastPurchasedDrawDate = value.getLastPurchasedDrawDate();
    if (getLastPurchasedDrawDate != null) {
      writer.name("last_purchased_draw_date");
      this.getLastPurchasedDrawDateAdapter.toJson(writer, getLastPurchasedDrawDate);
    }
    // Written without a null check: if getStatus() returns null, the nonNull adapter throws and
    // the object is left half-written.
    writer.name("status");
    this.getStatusAdapter.toJson(writer, value.getStatus());
    MonetaryAmountDTO getMinimumJackpotAmount = value.getMinimumJackpotAmount();
    if (getMinimumJackpotAmount != null) {
      writer.name("minimum_jackpot_amount");
      this.getMinimumJackpotAmountAdapter.toJson(writer, getMinimumJackpotAmount);
    }
    ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions = value.getMinimumJackpotOptions();
    if (getMinimumJackpotOptions != null) {
      writer.name("minimum_jackpot_options");
      this.getMinimumJackpotOptionsAdapter.toJson(writer, getMinimumJackpotOptions);
    }
    Boolean isQuickpick = value.isQuickpick();
    if (isQuickpick != null) {
      writer.name("is_quickpick");
      this.isQuickpickAdapter.toJson(writer, isQuickpick);
    }
    String getRandomPickName = value.getRandomPickName();
    if (getRandomPickName != null) {
      writer.name("random_pick_name");
      this.getRandomPickNameAdapter.toJson(writer, getRandomPickName);
    }
    Boolean isSocialSyndicateInternal = value.isSocialSyndicateInternal();
    if (isSocialSyndicateInternal != null) {
      writer.name("is_social_syndicate");
      this.isSocialSyndicateInternalAdapter.toJson(writer, isSocialSyndicateInternal);
    }
    MonetaryAmountDTO getPrice = value.getPrice();
    if (getPrice != null) {
      writer.name("price");
      this.getPriceAdapter.toJson(writer, getPrice);
    }
    Integer getNextDrawNo = value.getNextDrawNo();
    if (getNextDrawNo != null) {
      writer.name("next_draw_no");
      this.getNextDrawNoAdapter.toJson(writer, getNextDrawNo);
    }
    Date getNextDrawDate = value.getNextDrawDate();
    if (getNextDrawDate != null) {
      writer.name("next_draw_date");
      this.getNextDrawDateAdapter.toJson(writer, getNextDrawDate);
    }
    MonetaryAmountDTO getNextDrawPrizePool = value.getNextDrawPrizePool();
    if (getNextDrawPrizePool != null) {
      writer.name("next_draw_prize_pool");
      this.getNextDrawPrizePoolAdapter.toJson(writer, getNextDrawPrizePool);
    }
    // Required like the four leading keys; the name is written before the value, so a null key
    // causes a throw after "raffle_offer_key" has already been emitted.
    writer.name("raffle_offer_key");
    this.getRaffleOfferKeyAdapter.toJson(writer, value.getRaffleOfferKey());
    String getRaffleOfferName = value.getRaffleOfferName();
    if (getRaffleOfferName != null) {
      writer.name("raffle_offer_name");
      this.getRaffleOfferNameAdapter.toJson(writer, getRaffleOfferName);
    }
    Integer getNumberOfTickets = value.getNumberOfTickets();
    if (getNumberOfTickets != null) {
      writer.name("number_of_tickets");
      this.getNumberOfTicketsAdapter.toJson(writer, getNumberOfTickets);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Produces "JsonAdapter(RaffleAutoplayDTO)", which identifies this adapter in Moshi error
    // messages and debug output.
    return new StringBuilder()
        .append("JsonAdapter(")
        .append("RaffleAutoplayDTO")
        .append(")")
        .toString();
  }
}
