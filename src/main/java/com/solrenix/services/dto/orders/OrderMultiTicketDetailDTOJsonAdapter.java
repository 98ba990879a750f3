package com.solrenix.services.dto.orders;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * <p>{@link JsonAdapter} implementation for {@link OrderMultiTicketDetailDTO}</p>
 */
public final class OrderMultiTicketDetailDTOJsonAdapter extends JsonAdapter<OrderMultiTicketDetailDTO> {
	/**
	 * This field caches the relevant property names for use in {@link #fromJson(JsonReader)}.
	 * It's ok for this to be <code>static</code> and <code>final</code>, as it's immutable.
	 */
	private static final String[] NAMES = new String[]{"sub_products",};
	/**
	 * selectName returns 0 for "sub_products" and -1 for any other key.
	 */
	private static final JsonReader.Options OPTIONS = JsonReader.Options.of(OrderMultiTicketDetailDTOJsonAdapter.NAMES);
	private final JsonAdapter<ImmutableList<OrderLotteryDTO>> subProductsAdapter;

	/**
	 * <p>Constructs the <code>JsonAdapter</code> with a given <code>Moshi</code> instance.</p>
	 *
	 * @param moshi <code>Moshi</code> instance to create adapters for nested values
	 */
	public OrderMultiTicketDetailDTOJsonAdapter(Moshi moshi) {
		// nullSafe(): a JSON null reads as a null list instead of throwing.
		this.subProductsAdapter = moshi.<ImmutableList<OrderLotteryDTO>>adapter(Types.newParameterizedType(ImmutableList.class, OrderLotteryDTO.class)).nullSafe();
	}

	@Override
	public OrderMultiTicketDetailDTO fromJson(JsonReader reader) throws java.io.IOException {
		reader.beginObject();
		// Stays null when sub_products is absent, so the result can hold a null list, not an empty
		// one.
		ImmutableList<OrderLotteryDTO> subProducts = null;
		while (reader.hasNext()) {
			switch (reader.selectName(OrderMultiTicketDetailDTOJsonAdapter.OPTIONS)) {
				case 0:
					// sub_products
					subProducts = this.subProductsAdapter.fromJson(reader);

					break;
				// The unmatched name is still unread, so both the name and the value are skipped
				// to stay aligned.
				case -1:
					// Unknown property, skip it
					reader.skipName();
					reader.skipValue();
			}
		}
		reader.endObject();

		return new AutoValue_OrderMultiTicketDetailDTO(
				subProducts);
	}

	@Override
	public void toJson(JsonWriter writer, OrderMultiTicketDetailDTO value) throws java.io.IOException {
		writer.beginObject();
		// sub_products
		ImmutableList<OrderLotteryDTO> subProducts = value.getSubProducts();
		// A null list is left out entirely, while an empty list is still written as [].
		if (subProducts != null) {

			writer.name("sub_products");
			this.subProductsAdapter.toJson(writer, subProducts);
		}
		writer.endObject();
	}

	@Override
	public String toString() {
		return "JsonAdapter(" + "OrderMultiTicketDetailDTO" + ")";
	}
}
