/*
 * Reads and writes OrderRaffleDTO JSON objects with Moshi. The constructor obtains a delegate
 * adapter for each property. fromJson dispatches each key, by its index in the cached name table,
 * to the matching delegate and hands the gathered values to the AutoValue_OrderRaffleDTO
 * constructor. toJson writes the properties back in that table's order. id, type and branding_key
 * must be non-null on both read and write, while the other fourteen keys are optional and are
 * omitted from output when null.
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

import java.util.Date;

/**
 * <p>{@link JsonAdapter} implementation for {@link OrderRaffleDTO}</p>
 */
public final class OrderRaffleDTOJsonAdapter extends JsonAdapter<OrderRaffleDTO> {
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
	};
	/**
	 * selectName returns an index into NAMES, and the switch in fromJson is keyed on those
	 * indices; the seventeen names and cases 0 to 16 must stay aligned.
	 */
	private static final JsonReader.Options OPTIONS = JsonReader.Options.of(OrderRaffleDTOJsonAdapter.NAMES);
	/**
	 * The delegates are final and built once per adapter instance, and every fromJson and toJson
	 * call reuses them.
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

	/**
	 * <p>Constructs the <code>JsonAdapter</code> with a given <code>Moshi</code> instance.</p>
	 *
	 * @param moshi <code>Moshi</code> instance to create adapters for nested values
	 */
	public OrderRaffleDTOJsonAdapter(Moshi moshi) {
		// With nonNull(), reading a JSON null for id raises a JsonDataException, and writing a
		// null id throws the same way; type and branding_key behave alike.
		this.getIdAdapter = moshi.adapter(String.class).nonNull();
		this.getRawTypeAdapter = moshi.adapter(String.class).nonNull();
		// nullSafe() turns a JSON null into a null value on read, so offer_key and the later
		// optional keys accept either null or absence.
		this.getOfferKeyAdapter = moshi.adapter(String.class).nullSafe();
		this.getBrandingKeyAdapter = moshi.adapter(String.class).nonNull();
		this.getNameAdapter = moshi.adapter(String.class).nullSafe();
		this.getDescriptionAdapter = moshi.adapter(String.class).nullSafe();
		this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
		this.getPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
		this.getStatusAdapter = moshi.adapter(OrderStatusDTO.class).nullSafe();
		// Types.newParameterizedType supplies the full ImmutableList of BaseOrderPrizeDTO type, so
		// Moshi picks an adapter for that element type rather than the raw list class.
		this.getPrizesAdapter = moshi.<ImmutableList<BaseOrderPrizeDTO>>adapter(Types.newParameterizedType(ImmutableList.class, BaseOrderPrizeDTO.class)).nullSafe();
		this.getRecurringPurchaseAdapter = moshi.adapter(RecurringPurchaseDTO.class).nullSafe();
		this.isReplayableInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
		this.getWonFromProductIdAdapter = moshi.adapter(String.class).nullSafe();
		this.getDrawsAdapter = moshi.<ImmutableList<DrawCondensedDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DrawCondensedDTO.class)).nullSafe();
		this.isPaperTicketAdapter = moshi.adapter(Boolean.class).nullSafe();
		this.getPaperTicketBarcodeAdapter = moshi.adapter(String.class).nullSafe();
		// For raffles, product_details is decoded as OrderLotteryDetailDTO.
		this.getProductDetailsAdapter = moshi.adapter(OrderLotteryDetailDTO.class).nullSafe();
	}

	@Override
	public OrderRaffleDTO fromJson(JsonReader reader) throws java.io.IOException {
		// The next token must be an object start, or beginObject throws before any field is read.
		reader.beginObject();
		// Locals default to null, so a missing key is passed to the constructor as null; if a key
		// repeats, the last occurrence overwrites the earlier one.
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
		OrderLotteryDetailDTO productDetails = null;
		// hasNext turns false at the closing brace; each pass handles one name/value pair.
		while (reader.hasNext()) {
			// For {"type":"r","product_details":null,"x":[1,2]} case 1 sets rawType, case 16
			// leaves productDetails null through the null-safe delegate, and "x" maps to -1 and is
			// skipped, array and all.
			switch (reader.selectName(OrderRaffleDTOJsonAdapter.OPTIONS)) {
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
				// Index 15 is the literal key paperticket:barcode, colon included.
				case 15:
					paperTicketBarcode = this.getPaperTicketBarcodeAdapter.fromJson(reader);
					break;
				case 16:
					productDetails = this.getProductDetailsAdapter.fromJson(reader);
					break;
				// When no name matches, selectName leaves the name unread, so skipName has to
				// precede skipValue to keep the reader in step.
				case -1:
					// Unknown property, skip it
					reader.skipName();
					reader.skipValue();
			}
		}
		// Consumes this object's closing brace so the reader is positioned for the caller.
		reader.endObject();

		// The constructor receives the values positionally in NAMES order; reordering arguments of
		// the same type would silently swap properties.
		return new AutoValue_OrderRaffleDTO(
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
				productDetails);
	}

	@Override
	public void toJson(JsonWriter writer, OrderRaffleDTO value) throws java.io.IOException {
		// Output follows NAMES order; fromJson does not rely on that order when reading.
		writer.beginObject();
		// id
		writer.name("id");
		// id, type and branding_key are written without a null check, so a null from their getters
		// makes the nonNull delegate throw after the object has been opened.
		this.getIdAdapter.toJson(writer, value.getId());
		// type
		writer.name("type");
		this.getRawTypeAdapter.toJson(writer, value.getRawType());
		// offer_key
		String offerKey = value.getOfferKey();
		// Optional values that are null are skipped entirely instead of being written as JSON
		// null, so reading this output gives the same null through the absent-key path.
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
		// A Boolean false is still written; only a null drops is_paperticket.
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
		OrderLotteryDetailDTO productDetails = value.getProductDetails();
		if (productDetails != null) {
			writer.name("product_details");
			this.getProductDetailsAdapter.toJson(writer, productDetails);
		}
		// Matches the beginObject at the start; an exception thrown above leaves the object
		// unclosed.
		writer.endObject();
	}

	@Override
	public String toString() {
		// Returns the fixed label JsonAdapter(OrderRaffleDTO), which identifies this adapter by
		// its model type.
		return "JsonAdapter(" + "OrderRaffleDTO" + ")";
	}
}
