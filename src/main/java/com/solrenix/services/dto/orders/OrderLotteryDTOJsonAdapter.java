/*
 * Converts an order-lottery object to and from a JSON object with Moshi, one property at a time.
 * The constructor builds one delegate adapter per property. fromJson matches each incoming key
 * against a fixed name table, decodes its value into a local with the matching delegate, and
 * passes all eighteen locals positionally to the generated value class. toJson writes the same
 * keys in table order, always emits id, type and branding_key, and leaves out any other property
 * whose getter returns null. The adapter keeps no per-call state, so one instance can serve
 * repeated calls.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.RecurringPurchaseDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Date;

/**
 * JSON adapter for {@link OrderLotteryDTO}
 * <p>
 * Fields with no values will be pruned (not added to JSON).
 */
public final class OrderLotteryDTOJsonAdapter extends JsonAdapter<OrderLotteryDTO> {

    /**
     * The index in this array is the case number in fromJson's switch, so "status" at index 8
     * selects case 8. Inserting or reordering a name without renumbering the cases routes values
     * into the wrong local. Keys are matched exactly, colons included, as in
     * "paperticket:barcode".
     */
    private static final String[] NAMES = {"id", "type", "offer_key", "branding_key", "name", "description", "price", "purchase_date", "status", "prizes", "recurring_purchase", "replayable", "won_from_product_id", "draws", "is_paperticket", "paperticket:barcode", "product_details", "paperticket:add_to_cart"};

    /**
     * Prepared once so that selectName can match each key against the pre-encoded names without
     * building a String for every key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    /**
     * Each delegate handles one property. Delegates made with nonNull() fail with a
     * JsonDataException on a JSON null when reading and on a null value when writing. Delegates
     * made with nullSafe() read JSON null as null.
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
    private final JsonAdapter<OrderLotteryDetailDTO> getProductDetailsAdapter;
    private final JsonAdapter<LotteryCartItemRequestDTO> getPaperticketAddToCartAdapter;

    public OrderLotteryDTOJsonAdapter(Moshi moshi) {
            // id, type and branding_key use nonNull(), so a JSON null for any of them fails the
            // read. A null getter result fails the write, because toJson emits these three keys
            // unconditionally.
            getIdAdapter = moshi.adapter(String.class).nonNull();
            getRawTypeAdapter = moshi.adapter(String.class).nonNull();
            // The remaining properties accept JSON null, which leaves the local null, exactly as
            // if the key were absent.
            getOfferKeyAdapter = moshi.adapter(String.class).nullSafe();
            getBrandingKeyAdapter = moshi.adapter(String.class).nonNull();
            getNameAdapter = moshi.adapter(String.class).nullSafe();
            getDescriptionAdapter = moshi.adapter(String.class).nullSafe();
            getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
            getPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
            getStatusAdapter = moshi.adapter(OrderStatusDTO.class).nullSafe();
            // Generic element types are erased at runtime, so the list type is rebuilt with
            // Types.newParameterizedType to let Moshi find an adapter for an ImmutableList of
            // prize objects. The draws list below is built the same way.
            getPrizesAdapter = moshi.<ImmutableList<BaseOrderPrizeDTO>>adapter(Types.newParameterizedType(ImmutableList.class, BaseOrderPrizeDTO.class)).nullSafe();
            getRecurringPurchaseAdapter = moshi.adapter(RecurringPurchaseDTO.class).nullSafe();
            isReplayableInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
            getWonFromProductIdAdapter = moshi.adapter(String.class).nullSafe();
            getDrawsAdapter = moshi.<ImmutableList<DrawCondensedDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DrawCondensedDTO.class)).nullSafe();
            isPaperTicketAdapter = moshi.adapter(Boolean.class).nullSafe();
            getPaperTicketBarcodeAdapter = moshi.adapter(String.class).nullSafe();
            getProductDetailsAdapter = moshi.adapter(OrderLotteryDetailDTO.class).nullSafe();
            getPaperticketAddToCartAdapter = moshi.adapter(LotteryCartItemRequestDTO.class).nullSafe();
    }

    @Override
    public OrderLotteryDTO fromJson(JsonReader reader) throws IOException {
        // Consumes the opening brace, so a non-object value such as an array fails here before any
        // field is read.
        reader.beginObject();

        // All locals start null, so any key missing from the JSON reaches the constructor as null.
        // If a key repeats, its last occurrence wins, because each case simply overwrites the
        // local.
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
        OrderLotteryDetailDTO getProductDetails = null;
        LotteryCartItemRequestDTO getPaperticketAddToCart = null;
        // Each pass must consume exactly one name and its value, or the reader loses its place in
        // the stream.
        while (reader.hasNext()) {
            // For a known key, selectName consumes the name and returns its index in NAMES. For an
            // unknown key it returns -1 and leaves the name unread.
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    getId = getIdAdapter.fromJson(reader);
                    continue;
                }
                case 1: {
                    getRawType = getRawTypeAdapter.fromJson(reader);
                    continue;
                }
                case 2: {
                    getOfferKey = getOfferKeyAdapter.fromJson(reader);
                    continue;
                }
                case 3: {
                    getBrandingKey = getBrandingKeyAdapter.fromJson(reader);
                    continue;
                }
                case 4: {
                    getName = getNameAdapter.fromJson(reader);
                    continue;
                }
                case 5: {
                    getDescription = getDescriptionAdapter.fromJson(reader);
                    continue;
                }
                case 6: {
                    getPrice = getPriceAdapter.fromJson(reader);
                    continue;
                }
                case 7: {
                    getPurchaseDate = getPurchaseDateAdapter.fromJson(reader);
                    continue;
                }
                case 8: {
                    getStatus = getStatusAdapter.fromJson(reader);
                    continue;
                }
                case 9: {
                    getPrizes = getPrizesAdapter.fromJson(reader);
                    continue;
                }
                case 10: {
                    getRecurringPurchase = getRecurringPurchaseAdapter.fromJson(reader);
                    continue;
                }
                case 11: {
                    isReplayableInternal = isReplayableInternalAdapter.fromJson(reader);
                    continue;
                }
                case 12: {
                    getWonFromProductId = getWonFromProductIdAdapter.fromJson(reader);
                    continue;
                }
                case 13: {
                    getDraws = getDrawsAdapter.fromJson(reader);
                    continue;
                }
                case 14: {
                    isPaperTicket = isPaperTicketAdapter.fromJson(reader);
                    continue;
                }
                case 15: {
                    getPaperTicketBarcode = getPaperTicketBarcodeAdapter.fromJson(reader);
                    continue;
                }
                case 16: {
                    getProductDetails = getProductDetailsAdapter.fromJson(reader);
                    continue;
                }
                case 17: {
                    getPaperticketAddToCart = getPaperticketAddToCartAdapter.fromJson(reader);
                    continue;
                }
                // After a -1 the name is still pending, so it is skipped before its value, and the
                // value may be any nested JSON. No continue is needed here because nothing follows
                // the switch.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits after this object, for example at
        // the next element of an enclosing array.
        reader.endObject();
        // Arguments are positional and follow NAMES order, so they must line up with the
        // constructor's parameter list. Swapping two String arguments, such as name and
        // description, would still compile but would assign each value to the wrong property.
        return new AutoValue_OrderLotteryDTO (
            getId,
            getRawType,
            getOfferKey,
            getBrandingKey,
            getName,
            getDescription,
            getPrice,
            getPurchaseDate,
            getStatus,
            getPrizes,
            getRecurringPurchase,
            isReplayableInternal,
            getWonFromProductId,
            getDraws,
            isPaperTicket,
            getPaperTicketBarcode,
            getProductDetails,
            getPaperticketAddToCart
        );
    }

    @Override
    public void toJson(JsonWriter writer, OrderLotteryDTO value) throws IOException {
        // Keys are written in NAMES order, and each name() call must be followed by exactly one
        // value before the next name.
        writer.beginObject();
        // No null check precedes this key, so a value with a null id, type or branding_key makes
        // the nonNull delegate throw partway through the object.
        writer.name("id");
        getIdAdapter.toJson(writer, value.getId());
        writer.name("type");
        getRawTypeAdapter.toJson(writer, value.getRawType());
        // Each optional getter is read once into a local, so the null check and the write see the
        // same value. A null result skips both name and value, so the key is absent rather than
        // written as null.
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
        // The flag is a boxed Boolean, so only null is omitted: false is still written as
        // "replayable": false.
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
            writer.name("paperticket:barcode");
            getPaperTicketBarcodeAdapter.toJson(writer, getPaperTicketBarcode);
        }
        OrderLotteryDetailDTO getProductDetails = value.getProductDetails();
        if (getProductDetails != null) {
            writer.name("product_details");
            getProductDetailsAdapter.toJson(writer, getProductDetails);
        }
        LotteryCartItemRequestDTO getPaperticketAddToCart = value.getPaperticketAddToCart();
        if (getPaperticketAddToCart != null) {
            writer.name("paperticket:add_to_cart");
            getPaperticketAddToCartAdapter.toJson(writer, getPaperticketAddToCart);
        }
        // For example, a value with id "1", type "t", branding_key "b" and everything else null
        // comes out as {"id":"1","type":"t","branding_key":"b"}.
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces the fixed label JsonAdapter(OrderLotteryDTO), which is what appears wherever
        // this adapter is printed.
        return new StringBuilder().append("JsonAdapter(").append("OrderLotteryDTO").append(")").toString();
    }
}
