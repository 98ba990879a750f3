/*
 * Converts OrderSyndicateDTO to and from a JSON object with Moshi. The constructor looks up one
 * delegate adapter per property from the given Moshi instance, and the static NAMES table,
 * compiled into OPTIONS, maps each JSON key to a case index in fromJson. Reading gathers values
 * into locals and builds an AutoValue_OrderSyndicateDTO once the object closes. Writing always
 * emits id, type and branding_key, and emits each of the other seventeen properties only when it
 * is non-null. The order of NAMES, the case numbers and the constructor argument order must stay
 * aligned.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.RecurringPurchaseDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Date;

public final class OrderSyndicateDTOJsonAdapter extends JsonAdapter<OrderSyndicateDTO> {
  /**
   * JSON keys in the order their positions are used as case labels in fromJson: index 0 is "id"
   * and index 19 is "social_syndicate_id". Reordering them without renumbering the cases would
   * route values into the wrong properties.
   */
  private static final String[] NAMES;

  /**
   * Precompiled form of NAMES that selectName matches incoming keys against, returning the key's
   * position or -1.
   */
  private static final JsonReader.Options OPTIONS;

  /**
   * Delegate adapters, one per property, are created once in the constructor and reused for every
   * read and write by this instance.
   */
  private final JsonAdapter<String> getIdAdapter;

  private final JsonAdapter<String> getRawTypeAdapter;

  private final JsonAdapter<String> getOfferKeyAdapter;

  private final JsonAdapter<String> getBrandingKeyAdapter;

  private final JsonAdapter<String> getNameAdapter;

  private final JsonAdapter<String> getDescriptionAdapter;

  private final JsonAdapter<MonetaryAmountDTO> getPriceAdapter;

  private final JsonAdapter<Date> getPurchaseDateAdapter;

  private final JsonAdapter<OrderStatusDTO> getStatusAdapter;

  private final JsonAdapter<ImmutableList<BaseOrderPrizeDTO>> getPrizesAdapter;

  private final JsonAdapter<RecurringPurchaseDTO> getRecurringPurchaseAdapter;

  private final JsonAdapter<Boolean> isReplayableInternalAdapter;

  private final JsonAdapter<String> getWonFromProductIdAdapter;

  private final JsonAdapter<ImmutableList<DrawCondensedDTO>> getDrawsAdapter;

  private final JsonAdapter<Boolean> isPaperTicketAdapter;

  private final JsonAdapter<String> getPaperTicketBarcodeAdapter;

  private final JsonAdapter<Integer> getSizeInternalAdapter;

  private final JsonAdapter<Integer> getNumberSharesInternalAdapter;

  private final JsonAdapter<BaseOrderSyndicateDTO.SyndicateProductDetailsDTO> getProductDetailsAdapter;

  private final JsonAdapter<String> getSocialSyndicateIdAdapter;

  public OrderSyndicateDTOJsonAdapter(Moshi moshi) {
    // id, type and branding_key get nonNull() adapters. A JSON null for them throws
    // JsonDataException on read, and a null getter value throws on write.
    this.getIdAdapter = moshi.adapter(String.class).nonNull();
    this.getRawTypeAdapter = moshi.adapter(String.class).nonNull();
    // All remaining delegates are nullSafe(), so a JSON null reads back as a Java null instead of
    // reaching the underlying adapter.
    this.getOfferKeyAdapter = moshi.adapter(String.class).nullSafe();
    this.getBrandingKeyAdapter = moshi.adapter(String.class).nonNull();
    this.getNameAdapter = moshi.adapter(String.class).nullSafe();
    this.getDescriptionAdapter = moshi.adapter(String.class).nullSafe();
    this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.getPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.getStatusAdapter = moshi.adapter(OrderStatusDTO.class).nullSafe();
    // A list property needs Types.newParameterizedType so that Moshi resolves an adapter for
    // ImmutableList of BaseOrderPrizeDTO, not for the raw ImmutableList class.
    this.getPrizesAdapter = moshi.<ImmutableList<BaseOrderPrizeDTO>>adapter(Types.newParameterizedType(ImmutableList.class, BaseOrderPrizeDTO.class)).nullSafe();
    this.getRecurringPurchaseAdapter = moshi.adapter(RecurringPurchaseDTO.class).nullSafe();
    this.isReplayableInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getWonFromProductIdAdapter = moshi.adapter(String.class).nullSafe();
    this.getDrawsAdapter = moshi.<ImmutableList<DrawCondensedDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DrawCondensedDTO.class)).nullSafe();
    this.isPaperTicketAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getPaperTicketBarcodeAdapter = moshi.adapter(String.class).nullSafe();
    this.getSizeInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getNumberSharesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    this.getProductDetailsAdapter = moshi.adapter(BaseOrderSyndicateDTO.SyndicateProductDetailsDTO.class).nullSafe();
    this.getSocialSyndicateIdAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public OrderSyndicateDTO fromJson(JsonReader reader) throws IOException {
    // The reader must be positioned at the start of an object; beginObject throws if the next
    // token is anything else.
    reader.beginObject();
    // Every property starts out null. A key that is absent from the JSON leaves its local null,
    // and that null is passed to the constructor.
    String getId = null;
    String getRawType = null;
    String getOfferKey = null;
    String getBrandingKey = null;
    String getName = null;
    String getDescription = null;
    MonetaryAmountDTO getPrice = null;
    Date getPurchaseDate = null;
    OrderStatusDTO getStatus = null;
    ImmutableList<BaseOrderPrizeDTO> getPrizes = null;
    RecurringPurchaseDTO getRecurringPurchase = null;
    Boolean isReplayableInternal = null;
    String getWonFromProductId = null;
    ImmutableList<DrawCondensedDTO> getDraws = null;
    Boolean isPaperTicket = null;
    String getPaperTicketBarcode = null;
    Integer getSizeInternal = null;
    Integer getNumberSharesInternal = null;
    BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails = null;
    String getSocialSyndicateId = null;
    // Keys may arrive in any order. If a key appears twice, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      // selectName gives the key's index in NAMES. For example, "price" yields 6 and "num_shares"
      // yields 17, while a key not in the table yields -1.
      switch (reader.selectName(OPTIONS)) {
        // selectName does not consume an unmatched key, so both its name and its value are skipped
        // to keep the reader on the next key. For example, in {"id":"a","x":[1,2]} the key x and
        // its whole array are passed over, and unrecognised keys do not fail the read.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
        case 0: {
          getId = getIdAdapter.fromJson(reader);
          break;
        }
        case 1: {
          getRawType = getRawTypeAdapter.fromJson(reader);
          break;
        }
        case 2: {
          getOfferKey = getOfferKeyAdapter.fromJson(reader);
          break;
        }
        case 3: {
          getBrandingKey = getBrandingKeyAdapter.fromJson(reader);
          break;
        }
        case 4: {
          getName = getNameAdapter.fromJson(reader);
          break;
        }
        case 5: {
          getDescription = getDescriptionAdapter.fromJson(reader);
          break;
        }
        case 6: {
          getPrice = getPriceAdapter.fromJson(reader);
          break;
        }
        case 7: {
          getPurchaseDate = getPurchaseDateAdapter.fromJson(reader);
          break;
        }
        case 8: {
          getStatus = getStatusAdapter.fromJson(reader);
          break;
        }
        case 9: {
          getPrizes = getPrizesAdapter.fromJson(reader);
          break;
        }
        case 10: {
          getRecurringPurchase = getRecurringPurchaseAdapter.fromJson(reader);
          break;
        }
        case 11: {
          isReplayableInternal = isReplayableInternalAdapter.fromJson(reader);
          break;
        }
        case 12: {
          getWonFromProductId = getWonFromProductIdAdapter.fromJson(reader);
          break;
        }
        case 13: {
          getDraws = getDrawsAdapter.fromJson(reader);
          break;
        }
        case 14: {
          isPaperTicket = isPaperTicketAdapter.fromJson(reader);
          break;
        }
        case 15: {
          getPaperTicketBarcode = getPaperTicketBarcodeAdapter.fromJson(reader);
          break;
        }
        case 16: {
          getSizeInternal = getSizeInternalAdapter.fromJson(reader);
          break;
        }
        case 17: {
          getNumberSharesInternal = getNumberSharesInternalAdapter.fromJson(reader);
          break;
        }
        case 18: {
          getProductDetails = getProductDetailsAdapter.fromJson(reader);
          break;
        }
        case 19: {
          getSocialSyndicateId = getSocialSyndicateIdAdapter.fromJson(reader);
          break;
        }
        
      }
    }
    // Consumes the closing brace, which leaves the caller's reader just after this object.
    reader.endObject();
    // Arguments are positional, in the same order as NAMES. Swapping two values of the same type,
    // such as the two Integers or the several Strings, would still compile but would mix up the
    // fields.
    return new AutoValue_OrderSyndicateDTO(getId, getRawType, getOfferKey, getBrandingKey, getName, getDescription, getPrice, getPurchaseDate, getStatus, getPrizes, getRecurringPurchase, isReplayableInternal, getWonFromProductId, getDraws, isPaperTicket, getPaperTicketBarcode, getSizeInternal, getNumberSharesInternal, getProductDetails, getSocialSyndicateId);
  }

  @Override
  public void toJson(JsonWriter writer, OrderSyndicateDTO value) throws IOException {
    // Keys are written in the same order as NAMES. The value itself must be non-null, because its
    // getters are called directly.
    writer.beginObject();
    // No null check is made here, unlike for the optional properties. A null id therefore fails
    // inside the nonNull adapter rather than being omitted.
    writer.name("id");
    getIdAdapter.toJson(writer, value.getId());
    writer.name("type");
    getRawTypeAdapter.toJson(writer, value.getRawType());
    // Each optional property is read once into a local. When the local is null, its key and value
    // are both left out, so the output never holds explicit nulls for these keys.
    String getOfferKey = value.getOfferKey();
    if (getOfferKey != null) {
      writer.name("offer_key");
      getOfferKeyAdapter.toJson(writer, getOfferKey);
    }
    writer.name("branding_key");
    getBrandingKeyAdapter.toJson(writer, value.getBrandingKey());
    String getName = value.getName();
    if (getName != null) {
      writer.name("name");
      getNameAdapter.toJson(writer, getName);
    }
    String getDescription = value.getDescription();
    if (getDescription != null) {
      writer.name("description");
      getDescriptionAdapter.toJson(writer, getDescription);
    }
    MonetaryAmountDTO getPrice = value.getPrice();
    if (getPrice != null) {
      writer.name("price");
      getPriceAdapter.toJson(writer, getPrice);
    }
    Date getPurchaseDate = value.getPurchaseDate();
    if (getPurchaseDate != null) {
      writer.name("purchase_date");
      getPurchaseDateAdapter.toJson(writer, getPurchaseDate);
    }
    OrderStatusDTO getStatus = value.getStatus();
    if (getStatus != null) {
      writer.name("status");
      getStatusAdapter.toJson(writer, getStatus);
    }
    ImmutableList<BaseOrderPrizeDTO> getPrizes = value.getPrizes();
    if (getPrizes != null) {
      writer.name("prizes");
      getPrizesAdapter.toJson(writer, getPrizes);
    }
    RecurringPurchaseDTO getRecurringPurchase = value.getRecurringPurchase();
    if (getRecurringPurchase != null) {
      writer.name("recurring_purchase");
      getRecurringPurchaseAdapter.toJson(writer, getRecurringPurchase);
    }
    // The boxed Boolean keeps three states: true, false, or absent when null.
    Boolean isReplayableInternal = value.isReplayableInternal();
    if (isReplayableInternal != null) {
      writer.name("replayable");
      isReplayableInternalAdapter.toJson(writer, isReplayableInternal);
    }
    String getWonFromProductId = value.getWonFromProductId();
    if (getWonFromProductId != null) {
      writer.name("won_from_product_id");
      getWonFromProductIdAdapter.toJson(writer, getWonFromProductId);
    }
    ImmutableList<DrawCondensedDTO> getDraws = value.getDraws();
    if (getDraws != null) {
      writer.name("draws");
      getDrawsAdapter.toJson(writer, getDraws);
    }
    Boolean isPaperTicket = value.isPaperTicket();
    if (isPaperTicket != null) {
      writer.name("is_paperticket");
      isPaperTicketAdapter.toJson(writer, isPaperTicket);
    }
    String getPaperTicketBarcode = value.getPaperTicketBarcode();
    if (getPaperTicketBarcode != null) {
      // The key contains a colon. It must match the NAMES entry character for character, or a
      // written value would be skipped as unknown when read back.
      writer.name("paperticket:barcode");
      getPaperTicketBarcodeAdapter.toJson(writer, getPaperTicketBarcode);
    }
    // For the two Integer properties, zero is still written; only null omits the key.
    Integer getSizeInternal = value.getSizeInternal();
    if (getSizeInternal != null) {
      writer.name("size");
      getSizeInternalAdapter.toJson(writer, getSizeInternal);
    }
    Integer getNumberSharesInternal = value.getNumberSharesInternal();
    if (getNumberSharesInternal != null) {
      writer.name("num_shares");
      getNumberSharesInternalAdapter.toJson(writer, getNumberSharesInternal);
    }
    BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails = value.getProductDetails();
    if (getProductDetails != null) {
      writer.name("product_details");
      getProductDetailsAdapter.toJson(writer, getProductDetails);
    }
    String getSocialSyndicateId = value.getSocialSyndicateId();
    if (getSocialSyndicateId != null) {
      writer.name("social_syndicate_id");
      getSocialSyndicateIdAdapter.toJson(writer, getSocialSyndicateId);
    }
    // Closes the object opened at the start of this method. It is reached only if no delegate
    // threw.
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns the fixed text JsonAdapter(OrderSyndicateDTO), whatever the adapter's state.
    return ("JsonAdapter" + "(" + "OrderSyndicateDTO" + ")");
  }

  static {
    // Runs once at class initialisation, so OPTIONS is ready before any instance reads. A new key
    // needs an entry here, a case with the matching index, a local, a constructor argument and a
    // toJson branch.
    NAMES = new String[] {"id", "type", "offer_key", "branding_key", "name", "description", "price", "purchase_date", "status", "prizes", "recurring_purchase", "replayable", "won_from_product_id", "draws", "is_paperticket", "paperticket:barcode", "size", "num_shares", "product_details", "social_syndicate_id"};
    OPTIONS = JsonReader.Options.of(NAMES);
  }
}
