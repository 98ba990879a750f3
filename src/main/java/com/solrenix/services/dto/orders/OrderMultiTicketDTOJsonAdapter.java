/*
 * Converts OrderMultiTicketDTO values to and from JSON objects using Moshi's streaming reader and
 * writer. The constructor builds one delegate adapter per property from the given Moshi. fromJson
 * matches each key against the cached name table, hands the value to the matching delegate, and
 * passes the collected locals to the AutoValue_OrderMultiTicketDTO constructor. toJson walks the
 * getters in the same key order. The three required keys, id, type and branding_key, use non-null
 * delegates; every other key is optional and is left out of the output when its value is null.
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

import java.util.Date;

/**
 * <p>{@link JsonAdapter} implementation for {@link OrderMultiTicketDTO}</p>
 */
public final class OrderMultiTicketDTOJsonAdapter extends JsonAdapter<OrderMultiTicketDTO> {
	/**
	 * This field caches the relevant property names for use in {@link #fromJson(JsonReader)}.
	 * It's ok for this to be <code>static</code> and <code>final</code>, as it's immutable.
	 */
	private static final String[] NAMES = new String[]{
			"id",
			"type",
			"offer_key",
			"branding_key",
			"name",
			"description",
			"price",
			"purchase_date",
			"status",
			"prizes",
			"recurring_purchase",
			"replayable",
			"won_from_product_id",
			"draws",
			"is_paperticket",
			"paperticket:barcode",
			"product_details",
			"paperticket:add_to_cart",
	};
	/**
	 * Options.of encodes the key table once so selectName can match incoming keys against it.
	 * selectName returns a position in NAMES, so the case labels in fromJson depend on that
	 * array's order: inserting or reordering a name means renumbering the cases to match.
	 */
	private static final JsonReader.Options OPTIONS = JsonReader.Options.of(OrderMultiTicketDTOJsonAdapter.NAMES);
	/**
	 * Each delegate field is assigned once in the constructor and then shared by fromJson and
	 * toJson, so both directions always use the same conversion for a given key.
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
	private final JsonAdapter<OrderMultiTicketDetailDTO> getProductDetailsAdapter;
	private final JsonAdapter<LotteryCartItemRequestDTO> getPaperticketAddToCartAdapter;

	/**
	 * <p>Constructs the <code>JsonAdapter</code> with a given <code>Moshi</code> instance.</p>
	 *
	 * @param moshi <code>Moshi</code> instance to create adapters for nested values
	 */
	public OrderMultiTicketDTOJsonAdapter(Moshi moshi) {
		// nonNull() makes a JSON null for id fail with a JsonDataException instead of yielding
		// null, and makes toJson throw the same way when getId() returns null; type and
		// branding_key get the same treatment.
		this.getIdAdapter = moshi.adapter(String.class).nonNull();
		this.getRawTypeAdapter = moshi.adapter(String.class).nonNull();
		// nullSafe() lets an explicit JSON null read back as null without calling the underlying
		// String adapter; every property except the three required ones is wrapped this way.
		this.getOfferKeyAdapter = moshi.adapter(String.class).nullSafe();
		this.getBrandingKeyAdapter = moshi.adapter(String.class).nonNull();
		this.getNameAdapter = moshi.adapter(String.class).nullSafe();
		this.getDescriptionAdapter = moshi.adapter(String.class).nullSafe();
		this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
		this.getPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
		this.getStatusAdapter = moshi.adapter(OrderStatusDTO.class).nullSafe();
		// The generic list type is built with Types.newParameterizedType so Moshi resolves an
		// adapter for ImmutableList of BaseOrderPrizeDTO rather than for the raw ImmutableList
		// class.
		this.getPrizesAdapter = moshi.<ImmutableList<BaseOrderPrizeDTO>>adapter(Types.newParameterizedType(ImmutableList.class, BaseOrderPrizeDTO.class)).nullSafe();
		this.getRecurringPurchaseAdapter = moshi.adapter(RecurringPurchaseDTO.class).nullSafe();
		this.isReplayableInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
		this.getWonFromProductIdAdapter = moshi.adapter(String.class).nullSafe();
		this.getDrawsAdapter = moshi.<ImmutableList<DrawCondensedDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DrawCondensedDTO.class)).nullSafe();
		this.isPaperTicketAdapter = moshi.adapter(Boolean.class).nullSafe();
		this.getPaperTicketBarcodeAdapter = moshi.adapter(String.class).nullSafe();
		// product_details is decoded as OrderMultiTicketDetailDTO, whose own property is the
		// sub_products list.
		this.getProductDetailsAdapter = moshi.adapter(OrderMultiTicketDetailDTO.class).nullSafe();
		this.getPaperticketAddToCartAdapter = moshi.adapter(LotteryCartItemRequestDTO.class).nullSafe();
	}

	@Override
	public OrderMultiTicketDTO fromJson(JsonReader reader) throws java.io.IOException {
		// beginObject fails unless the next token opens an object, so a top-level array, scalar or
		// null cannot be read by this adapter.
		reader.beginObject();
		// Every local starts at null, so a key absent from the input reaches the constructor as
		// null; a key that appears twice is read twice and the later value wins.
		String id = null;
		String rawType = null;
		String offerKey = null;
		String brandingKey = null;
		String name = null;
		String description = null;
		MonetaryAmountDTO price = null;
		Date purchaseDate = null;
		OrderStatusDTO status = null;
		ImmutableList<BaseOrderPrizeDTO> prizes = null;
		RecurringPurchaseDTO recurringPurchase = null;
		Boolean replayableInternal = null;
		String wonFromProductId = null;
		ImmutableList<DrawCondensedDTO> draws = null;
		Boolean paperTicket = null;
		String paperTicketBarcode = null;
		OrderMultiTicketDetailDTO productDetails = null;
		LotteryCartItemRequestDTO paperticketAddToCart = null;
		// The loop runs once per key until the object's closing brace; selectName consumes a
		// matched name, so each case only has to read the value.
		while (reader.hasNext()) {
			// For {"id":"7","type":"t","branding_key":"b","foo":1} the three known keys hit cases
			// 0, 1 and 3, "foo" yields -1 and is skipped, and every other local stays null.
			switch (reader.selectName(OrderMultiTicketDTOJsonAdapter.OPTIONS)) {
				case 0:
					// id
					id = this.getIdAdapter.fromJson(reader);

					break;
				case 1:
					// type
					rawType = this.getRawTypeAdapter.fromJson(reader);

					break;
				case 2:
					// offer_key
					offerKey = this.getOfferKeyAdapter.fromJson(reader);

					break;
				case 3:
					// branding_key
					brandingKey = this.getBrandingKeyAdapter.fromJson(reader);

					break;
				case 4:
					// name
					name = this.getNameAdapter.fromJson(reader);

					break;
				case 5:
					// description
					description = this.getDescriptionAdapter.fromJson(reader);

					break;
				case 6:
					// price
					price = this.getPriceAdapter.fromJson(reader);

					break;
				case 7:
					// purchase_date
					purchaseDate = this.getPurchaseDateAdapter.fromJson(reader);

					break;
				case 8:
					// status
					status = this.getStatusAdapter.fromJson(reader);

					break;
				case 9:
					// prizes
					prizes = this.getPrizesAdapter.fromJson(reader);

					break;
				case 10:
					// recurring_purchase
					recurringPurchase = this.getRecurringPurchaseAdapter.fromJson(reader);
					break;
				case 11:
					// replayable
					replayableInternal = this.isReplayableInternalAdapter.fromJson(reader);
					break;
				case 12:
					// won_from_product_id
					wonFromProductId = this.getWonFromProductIdAdapter.fromJson(reader);
					break;
				case 13:
					// draws
					draws = this.getDrawsAdapter.fromJson(reader);
					break;
				case 14:
					// is_paperticket
					paperTicket = this.isPaperTicketAdapter.fromJson(reader);
					break;
				// Index 15 is the literal key paperticket:barcode; the colon is part of the name
				// and does not mark nesting.
				case 15:
					paperTicketBarcode = this.getPaperTicketBarcodeAdapter.fromJson(reader);
					break;
				case 16:
					productDetails = this.getProductDetailsAdapter.fromJson(reader);
					break;
				// Index 17, paperticket:add_to_cart, holds a LotteryCartItemRequestDTO.
				case 17:
					paperticketAddToCart = this.getPaperticketAddToCartAdapter.fromJson(reader);
					break;
				// On -1 the name has not been consumed yet, so skipName must run before skipValue;
				// skipValue discards a nested object or array as a whole.
				case -1:
					// Unknown property, skip it
					reader.skipName();
					reader.skipValue();
			}
		}
		// endObject consumes the closing brace, leaving the reader just after this object for
		// whatever adapter encloses it.
		reader.endObject();

		// Arguments are passed positionally in NAMES order; swapping two of the same type, such as
		// the String fields, would still compile but would put data in the wrong property.
		return new AutoValue_OrderMultiTicketDTO(
				id,
				rawType,
				offerKey,
				brandingKey,
				name,
				description,
				price,
				purchaseDate,
				status,
				prizes,
				recurringPurchase,
				replayableInternal,
				wonFromProductId,
				draws,
				paperTicket,
				paperTicketBarcode,
				productDetails,
				paperticketAddToCart);
	}

	@Override
	public void toJson(JsonWriter writer, OrderMultiTicketDTO value) throws java.io.IOException {
		// Keys are written in NAMES order, although fromJson accepts them in any order.
		writer.beginObject();
		// id
		writer.name("id");
		// No null check precedes id, type or branding_key, so a null from one of their getters
		// makes the nonNull delegate throw partway through the object.
		this.getIdAdapter.toJson(writer, value.getId());
		// type
		writer.name("type");
		this.getRawTypeAdapter.toJson(writer, value.getRawType());
		// offer_key
		String offerKey = value.getOfferKey();
		// A null optional value is omitted rather than written as JSON null, so an input null and
		// an absent key both read back as null, and both are left out on the next write.
		if (offerKey != null) {

			writer.name("offer_key");
			this.getOfferKeyAdapter.toJson(writer, offerKey);
		}
		// branding_key
		writer.name("branding_key");
		this.getBrandingKeyAdapter.toJson(writer, value.getBrandingKey());
		// name
		String name = value.getName();
		if (name != null) {

			writer.name("name");
			this.getNameAdapter.toJson(writer, name);
		}
		// description
		String description = value.getDescription();
		if (description != null) {

			writer.name("description");
			this.getDescriptionAdapter.toJson(writer, description);
		}
		// price
		MonetaryAmountDTO price = value.getPrice();
		if (price != null) {

			writer.name("price");
			this.getPriceAdapter.toJson(writer, price);
		}
		// purchase_date
		Date purchaseDate = value.getPurchaseDate();
		if (purchaseDate != null) {

			writer.name("purchase_date");
			this.getPurchaseDateAdapter.toJson(writer, purchaseDate);
		}
		// status
		OrderStatusDTO status = value.getStatus();
		if (status != null) {

			writer.name("status");
			this.getStatusAdapter.toJson(writer, status);
		}
		// prizes
		ImmutableList<BaseOrderPrizeDTO> prizes = value.getPrizes();
		if (prizes != null) {
			writer.name("prizes");
			this.getPrizesAdapter.toJson(writer, prizes);
		}
		// recurring_purchase
		RecurringPurchaseDTO recurringPurchase = value.getRecurringPurchase();
		if (recurringPurchase != null) {
			writer.name("recurring_purchase");
			this.getRecurringPurchaseAdapter.toJson(writer, recurringPurchase);
		}
		// replayable
		Boolean replayableInternal = value.isReplayableInternal();
		if (replayableInternal != null) {
			writer.name("replayable");
			this.isReplayableInternalAdapter.toJson(writer, replayableInternal);
		}
		// won_from_product_id
		String wonFromProductId = value.getWonFromProductId();
		if (wonFromProductId != null) {
			writer.name("won_from_product_id");
			this.getWonFromProductIdAdapter.toJson(writer, wonFromProductId);
		}
		// draws
		ImmutableList<DrawCondensedDTO> draws = value.getDraws();
		if (draws != null) {
			writer.name("draws");
			this.getDrawsAdapter.toJson(writer, draws);
		}
		// is_paperticket
		Boolean paperticket = value.isPaperTicket();
		// The value is a Boolean, so false is still written; only null drops the key.
		if (paperticket != null) {
			writer.name("is_paperticket");
			this.isPaperTicketAdapter.toJson(writer, paperticket);
		}
		// paperticket:barcode
		String paperTicketBarcode = value.getPaperTicketBarcode();
		if (paperTicketBarcode != null) {
			writer.name("paperticket:barcode");
			this.getPaperTicketBarcodeAdapter.toJson(writer, paperTicketBarcode);
		}
		// product_details
		OrderMultiTicketDetailDTO productDetails = value.getProductDetails();
		if (productDetails != null) {
			writer.name("product_details");
			this.getProductDetailsAdapter.toJson(writer, productDetails);
		}
		// paperticket:add_to_cart
		LotteryCartItemRequestDTO paperticketAddToCart = value.getPaperticketAddToCart();
		if (paperticketAddToCart != null) {
			writer.name("paperticket:add_to_cart");
			this.getPaperticketAddToCartAdapter.toJson(writer, paperticketAddToCart);
		}
		// Closes the object opened at the start. If any delegate above throws, the writer is left
		// inside an unclosed object.
		writer.endObject();
	}

	@Override
	public String toString() {
		// Returns the fixed label JsonAdapter(OrderMultiTicketDTO), which names the model type
		// this adapter handles.
		return "JsonAdapter(" + "OrderMultiTicketDTO" + ")";
	}
}
