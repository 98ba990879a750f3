/*
 * Moshi adapter that converts a RaffleCartItemDTO to and from a flat JSON object with twenty keys.
 * The constructor gets one delegate adapter per property from the Moshi instance: nonNull for id,
 * product_type, unit_price and lottery_key, and nullSafe for the rest. fromJson matches each key
 * by its index in NAMES, passes the value to that key's delegate and stores the result on an
 * AutoValue builder, skipping unknown keys. toJson writes the four nonNull properties
 * unconditionally and each other property only when it is non-null.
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

public final class RaffleCartItemDTOJsonAdapter extends JsonAdapter<RaffleCartItemDTO> {
  /**
   * Each name's position is the index that selectName returns, so every case number in fromJson
   * must match its key's place here. Inserting or reordering names without renumbering the cases
   * would send values to the wrong setters.
   */
  private static final String[] NAMES = {"id", "product_type", "analytics_product_type", "quantity",
      "draw_prize_pool", "unit_price", "lottery_key", "lottery_name", "draw_encoded_ids", "draw_no", "draw_date",
      "recurring_purchase", "favourite", "description", "draw_offset", "branding_key", "game_offer",
      "game_offer_name", "game_offer_description", "num_raffle_tickets"};

  /**
   * Options encodes the names once, so selectName can match keys without building a String for
   * each one.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
      NAMES
  );

  private final JsonAdapter<String> idAdapter;

  private final JsonAdapter<ProductType> productTypeAdapter;

  private final JsonAdapter<String> analyticsProductTypeAdapter;

  private final JsonAdapter<Integer> quantityInternalAdapter;

  private final JsonAdapter<MonetaryAmountDTO> drawPrizePoolAdapter;

  private final JsonAdapter<MonetaryAmountDTO> unitPriceAdapter;

  private final JsonAdapter<String> lotteryKeyAdapter;

  private final JsonAdapter<String> lotteryNameAdapter;

  private final JsonAdapter<ImmutableList<String>> drawEncodedIdsAdapter;

  private final JsonAdapter<Integer> drawNoInternalAdapter;

  private final JsonAdapter<Date> drawDateAdapter;

  private final JsonAdapter<RecurringPurchaseOptionsDTO> recurringPurchaseAdapter;

  private final JsonAdapter<Boolean> favouriteInternalAdapter;

  private final JsonAdapter<String> descriptionAdapter;

  private final JsonAdapter<Integer> drawOffsetAdapter;

  private final JsonAdapter<String> brandingKeyAdapter;

  private final JsonAdapter<String> gameOfferAdapter;

  private final JsonAdapter<String> gameOfferNameAdapter;

  private final JsonAdapter<String> gameOfferDescriptionAdapter;

  private final JsonAdapter<Integer> numRaffleTicketsInternalAdapter;

  public RaffleCartItemDTOJsonAdapter(Moshi adapterRegistry) {
    // nonNull delegates throw on a JSON null when reading and on a null value when writing, so
    // these four properties cannot round-trip as null.
    this.idAdapter = adapterRegistry.adapter(String.class).nonNull();
    this.productTypeAdapter = adapterRegistry.adapter(ProductType.class).nonNull();
    // nullSafe delegates read a JSON null as Java null. toJson still checks for null first and
    // leaves the key out.
    this.analyticsProductTypeAdapter = adapterRegistry.adapter(String.class).nullSafe();
    this.quantityInternalAdapter = adapterRegistry.adapter(Integer.class).nullSafe();
    this.drawPrizePoolAdapter = adapterRegistry.adapter(MonetaryAmountDTO.class).nullSafe();
    this.unitPriceAdapter = adapterRegistry.adapter(MonetaryAmountDTO.class).nonNull();
    this.lotteryKeyAdapter = adapterRegistry.adapter(String.class).nonNull();
    this.lotteryNameAdapter = adapterRegistry.adapter(String.class).nullSafe();
    // The list's element type is erased at runtime, so the parameterized type
    // ImmutableList<String> is built explicitly to look up an adapter that covers both the
    // container and its String elements.
    this.drawEncodedIdsAdapter = adapterRegistry.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
    this.drawNoInternalAdapter = adapterRegistry.adapter(Integer.class).nullSafe();
    this.drawDateAdapter = adapterRegistry.adapter(Date.class).nullSafe();
    this.recurringPurchaseAdapter = adapterRegistry.adapter(RecurringPurchaseOptionsDTO.class).nullSafe();
    this.favouriteInternalAdapter = adapterRegistry.adapter(Boolean.class).nullSafe();
    this.descriptionAdapter = adapterRegistry.adapter(String.class).nullSafe();
    this.drawOffsetAdapter = adapterRegistry.adapter(Integer.class).nullSafe();
    this.brandingKeyAdapter = adapterRegistry.adapter(String.class).nullSafe();
    this.gameOfferAdapter = adapterRegistry.adapter(String.class).nullSafe();
    this.gameOfferNameAdapter = adapterRegistry.adapter(String.class).nullSafe();
    this.gameOfferDescriptionAdapter = adapterRegistry.adapter(String.class).nullSafe();
    this.numRaffleTicketsInternalAdapter = adapterRegistry.adapter(Integer.class).nullSafe();
  }

  @Override
  public RaffleCartItemDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // A property whose key never appears is never set on the builder. If a key repeats, the later
    // value replaces the earlier one.
    RaffleCartItemDTO.Builder builder = new AutoValue_RaffleCartItemDTO.Builder();
    while (reader.hasNext()) {
      // selectName consumes the name and returns its index in NAMES on a match. On no match it
      // returns -1 and consumes nothing.
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          builder.setId(idAdapter.fromJson(reader));
          continue;
        }
        case 1: {
          builder.setProductType(productTypeAdapter.fromJson(reader));
          continue;
        }
        case 2: {
          builder.setAnalyticsProductType(analyticsProductTypeAdapter.fromJson(reader));
          continue;
        }
        case 3: {
          builder.setQuantityInternal(quantityInternalAdapter.fromJson(reader));
          continue;
        }
        case 4: {
          builder.setDrawPrizePool(drawPrizePoolAdapter.fromJson(reader));
          continue;
        }
        case 5: {
          builder.setUnitPrice(unitPriceAdapter.fromJson(reader));
          continue;
        }
        case 6: {
          builder.setLotteryKey(lotteryKeyAdapter.fromJson(reader));
          continue;
        }
        case 7: {
          builder.setLotteryName(lotteryNameAdapter.fromJson(reader));
          continue;
        }
        case 8: {
          builder.setDrawEncodedIds(drawEncodedIdsAdapter.fromJson(reader));
          continue;
        }
        case 9: {
          builder.setDrawNoInternal(drawNoInternalAdapter.fromJson(reader));
          continue;
        }
        case 10: {
          builder.setDrawDate(drawDateAdapter.fromJson(reader));
          continue;
        }
        case 11: {
          builder.setRecurringPurchase(recurringPurchaseAdapter.fromJson(reader));
          continue;
        }
        case 12: {
          builder.setFavouriteInternal(favouriteInternalAdapter.fromJson(reader));
          continue;
        }
        case 13: {
          builder.setDescription(descriptionAdapter.fromJson(reader));
          continue;
        }
        case 14: {
          builder.setDrawOffset(drawOffsetAdapter.fromJson(reader));
          continue;
        }
        case 15: {
          builder.setBrandingKey(brandingKeyAdapter.fromJson(reader));
          continue;
        }
        case 16: {
          builder.setGameOffer(gameOfferAdapter.fromJson(reader));
          continue;
        }
        case 17: {
          builder.setGameOfferName(gameOfferNameAdapter.fromJson(reader));
          continue;
        }
        case 18: {
          builder.setGameOfferDescription(gameOfferDescriptionAdapter.fromJson(reader));
          continue;
        }
        case 19: {
          builder.setNumRaffleTicketsInternal(numRaffleTicketsInternalAdapter.fromJson(reader));
          continue;
        }
        // For an unknown key, the name and its value, including any nested object or array, are
        // skipped so the loop resumes at the next key. With no continue here, control falls out of
        // the switch back to hasNext.
        case -1: {
          reader.skipName();
          reader.skipValue();
        }
      }
    }
    // endObject needs every key to have been consumed, and the loop ensures this by reading or
    // skipping each one.
    reader.endObject();
    return builder.build();
  }

  @Override
  public void toJson(JsonWriter writer, RaffleCartItemDTO value) throws IOException {
    // Keys are written in the same order as NAMES. Readers match by name, so the order affects
    // only the exact output text.
    writer.beginObject();
    writer.name("id");
    // Written without a null check, so a null id makes the nonNull delegate throw.
    idAdapter.toJson(writer, value.getId());
    writer.name("product_type");
    productTypeAdapter.toJson(writer, value.getProductType());
    // Each optional property is read once into a local, tested, and written only when present. A
    // null value leaves the key out entirely instead of writing a JSON null.
    String analyticsProductType = value.getAnalyticsProductType();
    if (analyticsProductType != null) {
      writer.name("analytics_product_type");
      analyticsProductTypeAdapter.toJson(writer, analyticsProductType);
    }
    Integer quantity = value.getQuantityInternal();
    if (quantity != null) {
      writer.name("quantity");
      quantityInternalAdapter.toJson(writer, quantity);
    }
    MonetaryAmountDTO drawPrizePool = value.getDrawPrizePool();
    if (drawPrizePool != null) {
      writer.name("draw_prize_pool");
      drawPrizePoolAdapter.toJson(writer, drawPrizePool);
    }
    // unit_price and lottery_key are required like id, so they are written unconditionally between
    // the optional keys.
    writer.name("unit_price");
    unitPriceAdapter.toJson(writer, value.getUnitPrice());
    writer.name("lottery_key");
    lotteryKeyAdapter.toJson(writer, value.getLotteryKey());
    String lotteryName = value.getLotteryName();
    if (lotteryName != null) {
      writer.name("lottery_name");
      lotteryNameAdapter.toJson(writer, lotteryName);
    }
    // An empty list is still written, as []. Only null leaves the key out.
    ImmutableList<String> drawEncodedIds = value.getDrawEncodedIds();
    if (drawEncodedIds != null) {
      writer.name("draw_encoded_ids");
      drawEncodedIdsAdapter.toJson(writer, drawEncodedIds);
    }
    Integer drawNo = value.getDrawNoInternal();
    if (drawNo != null) {
      writer.name("draw_no");
      drawNoInternalAdapter.toJson(writer, drawNo);
    }
    Date drawDate = value.getDrawDate();
    if (drawDate != null) {
      writer.name("draw_date");
      drawDateAdapter.toJson(writer, drawDate);
    }
    RecurringPurchaseOptionsDTO recurringPurchase = value.getRecurringPurchase();
    if (recurringPurchase != null) {
      writer.name("recurring_purchase");
      recurringPurchaseAdapter.toJson(writer, recurringPurchase);
    }
    Boolean favourite = value.getFavouriteInternal();
    if (favourite != null) {
      writer.name("favourite");
      favouriteInternalAdapter.toJson(writer, favourite);
    }
    String description = value.getDescription();
    if (description != null) {
      writer.name("description");
      descriptionAdapter.toJson(writer, description);
    }
    Integer drawOffset = value.getDrawOffset();
    if (drawOffset != null) {
      writer.name("draw_offset");
      drawOffsetAdapter.toJson(writer, drawOffset);
    }
    String brandingKey = value.getBrandingKey();
    if (brandingKey != null) {
      writer.name("branding_key");
      brandingKeyAdapter.toJson(writer, brandingKey);
    }
    String gameOffer = value.getGameOffer();
    if (gameOffer != null) {
      writer.name("game_offer");
      gameOfferAdapter.toJson(writer, gameOffer);
    }
    String gameOfferName = value.getGameOfferName();
    if (gameOfferName != null) {
      writer.name("game_offer_name");
      gameOfferNameAdapter.toJson(writer, gameOfferName);
    }
    String gameOfferDescription = value.getGameOfferDescription();
    if (gameOfferDescription != null) {
      writer.name("game_offer_description");
      gameOfferDescriptionAdapter.toJson(writer, gameOfferDescription);
    }
    // The raw ticket count is written rather than getNumRaffleTickets, so a null count is left out
    // instead of being written as 0.
    Integer numRaffleTickets = value.getNumRaffleTicketsInternal();
    if (numRaffleTickets != null) {
      writer.name("num_raffle_tickets");
      numRaffleTicketsInternalAdapter.toJson(writer, numRaffleTickets);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Names the adapter when it is printed, for example as JsonAdapter(RaffleCartItemDTO).
    return new StringBuilder("JsonAdapter(").append("RaffleCartItemDTO").append(")").toString();
  }
}
