/*
 * Converts OrderSocialSyndicateSessionDTO to and from a flat JSON object with Moshi. The
 * constructor resolves one delegate adapter per property from the supplied Moshi instance.
 * fromJson streams the object's keys, matches each against a fixed name table, hands the value to
 * the matching delegate, and then builds the immutable value through
 * AutoValue_OrderSocialSyndicateSessionDTO. toJson walks the same properties in the same order. It
 * always writes id, type, branding_key and session_id, and leaves out every other key whose value
 * is null.
 */
package com.solrenix.services.dto.orders;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class OrderSocialSyndicateSessionDTOJsonAdapter extends JsonAdapter<OrderSocialSyndicateSessionDTO> {
  /**
   * The position of each name here is its case number in fromJson, so inserting or reordering an
   * entry without renumbering the cases would send values into the wrong property;
   * "paperticket:barcode" is a literal key, colon included.
   */
  private static final String[] NAMES = new String[] { "id", "type", "offer_key", "branding_key", "name", "description", "price", "purchase_date", "status", "prizes", "recurring_purchase", "replayable", "won_from_product_id", "draws", "is_paperticket", "paperticket:barcode", "size", "num_shares", "product_details", "session_id" };

  /**
   * Built once from NAMES, so each selectName call reuses the prepared names instead of rebuilding
   * them for every object read.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  /**
   * Each delegate field is named after the accessor it serves rather than the JSON key, and each
   * property has its own field, so its null policy can be set on its own in the constructor.
   */
  private final JsonAdapter<java.lang.String> getIdAdapter;

  private final JsonAdapter<java.lang.String> getRawTypeAdapter;

  private final JsonAdapter<java.lang.String> getOfferKeyAdapter;

  private final JsonAdapter<java.lang.String> getBrandingKeyAdapter;

  private final JsonAdapter<java.lang.String> getNameAdapter;

  private final JsonAdapter<java.lang.String> getDescriptionAdapter;

  private final JsonAdapter<com.solrenix.services.dto.MonetaryAmountDTO> getPriceAdapter;

  private final JsonAdapter<java.util.Date> getPurchaseDateAdapter;

  private final JsonAdapter<com.solrenix.services.dto.orders.OrderStatusDTO> getStatusAdapter;

  private final JsonAdapter<com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.BaseOrderPrizeDTO>> getPrizesAdapter;

  private final JsonAdapter<com.solrenix.services.dto.RecurringPurchaseDTO> getRecurringPurchaseAdapter;

  /**
   * Boxed Boolean, so a missing or JSON null "replayable" stays null and is not the same as false.
   */
  private final JsonAdapter<java.lang.Boolean> isReplayableInternalAdapter;

  private final JsonAdapter<java.lang.String> getWonFromProductIdAdapter;

  private final JsonAdapter<com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.DrawCondensedDTO>> getDrawsAdapter;

  private final JsonAdapter<java.lang.Boolean> isPaperTicketAdapter;

  private final JsonAdapter<java.lang.String> getPaperTicketBarcodeAdapter;

  private final JsonAdapter<java.lang.Integer> getSizeInternalAdapter;

  private final JsonAdapter<java.lang.Integer> getNumberSharesInternalAdapter;

  private final JsonAdapter<com.solrenix.services.dto.orders.BaseOrderSyndicateDTO.SyndicateProductDetailsDTO> getProductDetailsAdapter;

  private final JsonAdapter<java.lang.String> getSessionIdAdapter;

  /**
   * Every delegate is looked up once here, so Moshi must already supply adapters for
   * MonetaryAmountDTO, Date, OrderStatusDTO, the two ImmutableList element types and the other
   * DTOs, or Moshi.adapter throws before any parsing. nonNull on id, type, branding_key and
   * session_id makes an explicit JSON null for those keys throw a JsonDataException. nullSafe on
   * the others turns JSON null into a Java null.
   */
  public OrderSocialSyndicateSessionDTOJsonAdapter(Moshi lookup) {
    this.getIdAdapter = lookup.adapter(java.lang.String.class).nonNull();
    this.getRawTypeAdapter = lookup.adapter(java.lang.String.class).nonNull();
    this.getOfferKeyAdapter = lookup.adapter(java.lang.String.class).nullSafe();
    this.getBrandingKeyAdapter = lookup.adapter(java.lang.String.class).nonNull();
    this.getNameAdapter = lookup.adapter(java.lang.String.class).nullSafe();
    this.getDescriptionAdapter = lookup.adapter(java.lang.String.class).nullSafe();
    this.getPriceAdapter = lookup.adapter(com.solrenix.services.dto.MonetaryAmountDTO.class).nullSafe();
    this.getPurchaseDateAdapter = lookup.adapter(java.util.Date.class).nullSafe();
    this.getStatusAdapter = lookup.adapter(com.solrenix.services.dto.orders.OrderStatusDTO.class).nullSafe();
    // ImmutableList is generic, so the lookup goes through Types.newParameterizedType to keep
    // BaseOrderPrizeDTO as the element type, which a raw class lookup would drop.
    this.getPrizesAdapter = lookup.<com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.BaseOrderPrizeDTO>>adapter(Types.newParameterizedType(com.solrenix.util.collections.ImmutableList.class, com.solrenix.services.dto.BaseOrderPrizeDTO.class)).nullSafe();
    this.getRecurringPurchaseAdapter = lookup.adapter(com.solrenix.services.dto.RecurringPurchaseDTO.class).nullSafe();
    this.isReplayableInternalAdapter = lookup.adapter(java.lang.Boolean.class).nullSafe();
    this.getWonFromProductIdAdapter = lookup.adapter(java.lang.String.class).nullSafe();
    this.getDrawsAdapter = lookup.<com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.DrawCondensedDTO>>adapter(Types.newParameterizedType(com.solrenix.util.collections.ImmutableList.class, com.solrenix.services.dto.DrawCondensedDTO.class)).nullSafe();
    this.isPaperTicketAdapter = lookup.adapter(java.lang.Boolean.class).nullSafe();
    this.getPaperTicketBarcodeAdapter = lookup.adapter(java.lang.String.class).nullSafe();
    this.getSizeInternalAdapter = lookup.adapter(java.lang.Integer.class).nullSafe();
    this.getNumberSharesInternalAdapter = lookup.adapter(java.lang.Integer.class).nullSafe();
    this.getProductDetailsAdapter = lookup.adapter(com.solrenix.services.dto.orders.BaseOrderSyndicateDTO.SyndicateProductDetailsDTO.class).nullSafe();
    this.getSessionIdAdapter = lookup.adapter(java.lang.String.class).nonNull();
  }

  @Override
  public OrderSocialSyndicateSessionDTO fromJson(JsonReader reader) throws IOException {
    // Every local starts as null, so a key missing from the input reaches the constructor as null;
    // nonNull rejects only an explicit JSON null, not a missing key.
    java.lang.String getId = null;
    java.lang.String getRawType = null;
    java.lang.String getOfferKey = null;
    java.lang.String getBrandingKey = null;
    java.lang.String getName = null;
    java.lang.String getDescription = null;
    com.solrenix.services.dto.MonetaryAmountDTO getPrice = null;
    java.util.Date getPurchaseDate = null;
    com.solrenix.services.dto.orders.OrderStatusDTO getStatus = null;
    com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.BaseOrderPrizeDTO> getPrizes = null;
    com.solrenix.services.dto.RecurringPurchaseDTO getRecurringPurchase = null;
    java.lang.Boolean isReplayableInternal = null;
    java.lang.String getWonFromProductId = null;
    com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.DrawCondensedDTO> getDraws = null;
    java.lang.Boolean isPaperTicket = null;
    java.lang.String getPaperTicketBarcode = null;
    java.lang.Integer getSizeInternal = null;
    java.lang.Integer getNumberSharesInternal = null;
    com.solrenix.services.dto.orders.BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails = null;
    java.lang.String getSessionId = null;
    reader.beginObject();
    // Keys may arrive in any order, and a key that appears twice is read twice, with the later
    // value overwriting the earlier one.
    while (reader.hasNext()) {
      // selectName returns the key's index in NAMES, so "status" gives 8 and lands in case 8, and
      // a key not in the table gives -1.
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          getId = this.getIdAdapter.fromJson(reader);
          break;
        }
        case 1: {
          getRawType = this.getRawTypeAdapter.fromJson(reader);
          break;
        }
        case 2: {
          getOfferKey = this.getOfferKeyAdapter.fromJson(reader);
          break;
        }
        case 3: {
          getBrandingKey = this.getBrandingKeyAdapter.fromJson(reader);
          break;
        }
        case 4: {
          getName = this.getNameAdapter.fromJson(reader);
          break;
        }
        case 5: {
          getDescription = this.getDescriptionAdapter.fromJson(reader);
          break;
        }
        case 6: {
          getPrice = this.getPriceAdapter.fromJson(reader);
          break;
        }
        case 7: {
          getPurchaseDate = this.getPurchaseDateAdapter.fromJson(reader);
          break;
        }
        case 8: {
          getStatus = this.getStatusAdapter.fromJson(reader);
          break;
        }
        case 9: {
          getPrizes = this.getPrizesAdapter.fromJson(reader);
          break;
        }
        case 10: {
          getRecurringPurchase = this.getRecurringPurchaseAdapter.fromJson(reader);
          break;
        }
        case 11: {
          isReplayableInternal = this.isReplayableInternalAdapter.fromJson(reader);
          break;
        }
        case 12: {
          getWonFromProductId = this.getWonFromProductIdAdapter.fromJson(reader);
          break;
        }
        case 13: {
          getDraws = this.getDrawsAdapter.fromJson(reader);
          break;
        }
        case 14: {
          isPaperTicket = this.isPaperTicketAdapter.fromJson(reader);
          break;
        }
        case 15: {
          getPaperTicketBarcode = this.getPaperTicketBarcodeAdapter.fromJson(reader);
          break;
        }
        case 16: {
          getSizeInternal = this.getSizeInternalAdapter.fromJson(reader);
          break;
        }
        case 17: {
          getNumberSharesInternal = this.getNumberSharesInternalAdapter.fromJson(reader);
          break;
        }
        case 18: {
          getProductDetails = this.getProductDetailsAdapter.fromJson(reader);
          break;
        }
        case 19: {
          getSessionId = this.getSessionIdAdapter.fromJson(reader);
          break;
        }
        // Unknown keys are dropped. Both the name and its whole value, nested objects or arrays
        // included, are consumed so the loop stays lined up on the next key.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    // Consumes the closing brace, leaving the caller's reader just past this object.
    reader.endObject();
    // The arguments are positional and must match the generated constructor's parameter order;
    // many of them are Strings, so swapping two would still compile and quietly put values in the
    // wrong properties.
    return new AutoValue_OrderSocialSyndicateSessionDTO(getId, getRawType, getOfferKey, getBrandingKey, getName, getDescription, getPrice, getPurchaseDate, getStatus, getPrizes, getRecurringPurchase, isReplayableInternal, getWonFromProductId, getDraws, isPaperTicket, getPaperTicketBarcode, getSizeInternal, getNumberSharesInternal, getProductDetails, getSessionId);
  }
  @Override
  public void toJson(JsonWriter out, OrderSocialSyndicateSessionDTO value) throws IOException {
    out.beginObject();
    // id is written with no null check; because its delegate is nonNull, a null getId() makes this
    // call throw instead of writing JSON null, and the same holds for type, branding_key and
    // session_id.
    out.name("id");
    this.getIdAdapter.toJson(out, value.getId());
    out.name("type");
    this.getRawTypeAdapter.toJson(out, value.getRawType());
    // Each optional value is read into a local once, and its key is written only when the value is
    // non-null, so null fields are left out rather than written as JSON null; reading that output
    // back gives null again because the matching local in fromJson is never assigned.
    java.lang.String getOfferKey = value.getOfferKey();
    if (getOfferKey != null) {
      out.name("offer_key");
      this.getOfferKeyAdapter.toJson(out, getOfferKey);
    }
    out.name("branding_key");
    this.getBrandingKeyAdapter.toJson(out, value.getBrandingKey());
    java.lang.String getName = value.getName();
    if (getName != null) {
      out.name("name");
      this.getNameAdapter.toJson(out, getName);
    }
    java.lang.String getDescription = value.getDescription();
    if (getDescription != null) {
      out.name("description");
      this.getDescriptionAdapter.toJson(out, getDescription);
    }
    com.solrenix.services.dto.MonetaryAmountDTO getPrice = value.getPrice();
    if (getPrice != null) {
      out.name("price");
      this.getPriceAdapter.toJson(out, getPrice);
    }
    java.util.Date getPurchaseDate = value.getPurchaseDate();
    if (getPurchaseDate != null) {
      out.name("purchase_date");
      this.getPurchaseDateAdapter.toJson(out, getPurchaseDate);
    }
    com.solrenix.services.dto.orders.OrderStatusDTO getStatus = value.getStatus();
    if (getStatus != null) {
      out.name("status");
      this.getStatusAdapter.toJson(out, getStatus);
    }
    com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.BaseOrderPrizeDTO> getPrizes = value.getPrizes();
    if (getPrizes != null) {
      out.name("prizes");
      this.getPrizesAdapter.toJson(out, getPrizes);
    }
    com.solrenix.services.dto.RecurringPurchaseDTO getRecurringPurchase = value.getRecurringPurchase();
    if (getRecurringPurchase != null) {
      out.name("recurring_purchase");
      this.getRecurringPurchaseAdapter.toJson(out, getRecurringPurchase);
    }
    // A Boolean false is still written; only null leaves out "replayable".
    java.lang.Boolean isReplayableInternal = value.isReplayableInternal();
    if (isReplayableInternal != null) {
      out.name("replayable");
      this.isReplayableInternalAdapter.toJson(out, isReplayableInternal);
    }
    java.lang.String getWonFromProductId = value.getWonFromProductId();
    if (getWonFromProductId != null) {
      out.name("won_from_product_id");
      this.getWonFromProductIdAdapter.toJson(out, getWonFromProductId);
    }
    com.solrenix.util.collections.ImmutableList<com.solrenix.services.dto.DrawCondensedDTO> getDraws = value.getDraws();
    if (getDraws != null) {
      out.name("draws");
      this.getDrawsAdapter.toJson(out, getDraws);
    }
    java.lang.Boolean isPaperTicket = value.isPaperTicket();
    if (isPaperTicket != null) {
      out.name("is_paperticket");
      this.isPaperTicketAdapter.toJson(out, isPaperTicket);
    }
    java.lang.String getPaperTicketBarcode = value.getPaperTicketBarcode();
    if (getPaperTicketBarcode != null) {
      out.name("paperticket:barcode");
      this.getPaperTicketBarcodeAdapter.toJson(out, getPaperTicketBarcode);
    }
    java.lang.Integer getSizeInternal = value.getSizeInternal();
    if (getSizeInternal != null) {
      out.name("size");
      this.getSizeInternalAdapter.toJson(out, getSizeInternal);
    }
    java.lang.Integer getNumberSharesInternal = value.getNumberSharesInternal();
    if (getNumberSharesInternal != null) {
      out.name("num_shares");
      this.getNumberSharesInternalAdapter.toJson(out, getNumberSharesInternal);
    }
    com.solrenix.services.dto.orders.BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails = value.getProductDetails();
    if (getProductDetails != null) {
      out.name("product_details");
      this.getProductDetailsAdapter.toJson(out, getProductDetails);
    }
    // session_id is the one property OrderSocialSyndicateSessionDTO declares itself, and it is
    // written last, matching its place at the end of NAMES.
    out.name("session_id");
    this.getSessionIdAdapter.toJson(out, value.getSessionId());
    out.endObject();
  }
  /**
   * Returns a fixed label that names the adapted type, for use when the adapter shows up in error
   * text or logs.
   */
  @Override
  public String toString() {
    return "JsonAdapter(" + "OrderSocialSyndicateSessionDTO" + ")";
  }
}
