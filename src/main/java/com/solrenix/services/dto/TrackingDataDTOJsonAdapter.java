/*
 * Converts TrackingDataDTO to and from a JSON object with the keys "goals" and "products". Each
 * value is an array that Moshi decodes into the project's ImmutableList type through parameterized
 * adapters. Absent or null arrays become null getters, and null getters are left out on write.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonReader;

public final class TrackingDataDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<TrackingDataDTO> {

	/**
	 * selectName returns 0 for "goals" and 1 for "products", matching the case labels below. This
	 * order is the reverse of the getter order in TrackingDataDTO.
	 */
	private final JsonReader.Options options =
			JsonReader.Options.of("goals", "products");

	private final com.squareup.moshi.JsonAdapter<ImmutableList<String>> goalsAdapter;
	private final com.squareup.moshi.JsonAdapter<ImmutableList<PurchaseTransactionItemDTO>> getTransactionItemsAdapter;

	public TrackingDataDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
			// The element type is carried by Types.newParameterizedType. The Moshi instance needs
			// an adapter that can build ImmutableList for this to resolve; otherwise the lookup
			// fails when the adapter is constructed.
			this.goalsAdapter = moshi.<ImmutableList<String>>adapter(com.squareup.moshi.Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
			this.getTransactionItemsAdapter = moshi.<ImmutableList<PurchaseTransactionItemDTO>>adapter(com.squareup.moshi.Types.newParameterizedType(ImmutableList.class, PurchaseTransactionItemDTO.class)).nullSafe();
	}

	@Override
	public TrackingDataDTO fromJson(JsonReader reader) throws java.io.IOException {
			reader.beginObject();

		// An absent key leaves null here, not an empty list. {"goals": []} gives an empty goals
		// list and a null getTransactionItems().
		ImmutableList<String> goals = null;
		ImmutableList<PurchaseTransactionItemDTO> getTransactionItems = null;
		while (reader.hasNext()) {
			switch (reader.selectName(options)) {
				case 0:
					goals = goalsAdapter.fromJson(reader);
		continue;

				case 1:
					getTransactionItems = getTransactionItemsAdapter.fromJson(reader);
		continue;

			default:
				reader.skipName();
				reader.skipValue();
		continue;
			}
		}
			reader.endObject();

		// The constructor is called with goals first, unlike the getter order in TrackingDataDTO,
		// so its parameter order is what matters here.
		return new AutoValue_TrackingDataDTO(goals, getTransactionItems);
	}

	@Override
	public void toJson(com.squareup.moshi.JsonWriter writer, TrackingDataDTO value) throws java.io.IOException {
			writer.beginObject();
		// Null lists are omitted, but an empty list is written as []. The read-then-write round
		// trip keeps the difference between a missing array and an empty one.
		ImmutableList<String> goals = value.goals();
		if (goals != null) {
			writer.name("goals");
			goalsAdapter.toJson(writer, goals);
		}
		ImmutableList<PurchaseTransactionItemDTO> getTransactionItems = value.getTransactionItems();
		if (getTransactionItems != null) {
			writer.name("products");
			getTransactionItemsAdapter.toJson(writer, getTransactionItems);
		}
			writer.endObject();
	}

	@Override
	public String toString() {
			return "JsonAdapter(" + "TrackingDataDTO" + ")";
	}
}
