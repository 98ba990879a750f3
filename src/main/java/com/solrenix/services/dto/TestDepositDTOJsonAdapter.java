/*
 * Converts TestDepositDTO to and from a JSON object with the keys "amount" and "checkout", using
 * one child adapter per key that the Moshi instance supplies once in the constructor. Reading
 * fills locals from whichever keys appear and then builds the AutoValue implementation; writing
 * always emits both keys.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonReader;

public final class TestDepositDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<TestDepositDTO> {

	private final JsonReader.Options options =
			JsonReader.Options.of("amount", "checkout");

	private final com.squareup.moshi.JsonAdapter<MonetaryAmountDTO> amountAdapter;
	private final com.squareup.moshi.JsonAdapter<Boolean> forCheckoutAdapter;

	public TestDepositDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
			// nonNull() makes a JSON null for "amount" raise a JsonDataException instead of
			// yielding null. In toJson, a null getAmount() raises the same exception.
			this.amountAdapter = moshi.adapter(MonetaryAmountDTO.class).nonNull();
			// Boolean.TYPE asks Moshi for the primitive boolean adapter. An explicit JSON null for
			// "checkout" therefore fails, rather than being unboxed later into a
			// NullPointerException.
			this.forCheckoutAdapter = moshi.adapter(Boolean.TYPE).nonNull();
	}

	@Override
	public TestDepositDTO fromJson(JsonReader reader) throws java.io.IOException {
			reader.beginObject();

		MonetaryAmountDTO amount = null;
		// If the object has no "checkout" key, this stays false. If there is no "amount" key,
		// amount stays null and is passed to the constructor as is.
		boolean forCheckout = false;
		while (reader.hasNext()) {
			switch (reader.selectName(options)) {
				case 0:
					amount = amountAdapter.fromJson(reader);
		continue;

				case 1:
					forCheckout = forCheckoutAdapter.fromJson(reader);
		continue;

			default:
				// selectName returns -1 without consuming an unmatched name, so the name has to be
				// skipped before its value; unknown keys are ignored.
				reader.skipName();
				reader.skipValue();
		continue;
			}
		}
			reader.endObject();

		return new AutoValue_TestDepositDTO(amount, forCheckout);
	}

	@Override
	public void toJson(com.squareup.moshi.JsonWriter writer, TestDepositDTO value) throws java.io.IOException {
			writer.beginObject();
		writer.name("amount");
		amountAdapter.toJson(writer, value.getAmount());
		writer.name("checkout");
		forCheckoutAdapter.toJson(writer, value.getForCheckout());
			writer.endObject();
	}

	@Override
	public String toString() {
			return "JsonAdapter(" + "TestDepositDTO" + ")";
	}
}
