/*
 * Reads and writes a CardResult as a JSON object with a single known key, available_card_gateways,
 * whose array goes through a null-safe list adapter built from Moshi in the constructor. fromJson
 * ignores every other key and leaves the list null when the key is absent; toJson omits the key
 * when the list is null.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.payment.CreditCardGateway;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * ResultJsonAdapter for {@link AutoValue_CardGatewayResult_CardResult}.
 */
public final class CardGatewayResult_CardResultJsonAdapter extends JsonAdapter<CardGatewayResult.CardResult> {
  private final JsonAdapter<ImmutableList<CreditCardGateway>> gatewaysAdapter;

  private static final String[] NAMES = {"available_card_gateways"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public CardGatewayResult_CardResultJsonAdapter(Moshi moshi) {
    gatewaysAdapter = moshi.<ImmutableList<CreditCardGateway>>adapter(Types.newParameterizedType(ImmutableList.class, CreditCardGateway.class)).nullSafe();
  }

  @Override 
  public CardGatewayResult.CardResult fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    ImmutableList<CreditCardGateway> gateways = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // The list is kept as read, nulls and Unknown included;
          // CardGatewayResult.getAvailableGateways removes those later.
          gateways = gatewaysAdapter.fromJson(reader);
          break;
        // Unknown keys are skipped with their values so the loop stays on the next name.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_CardGatewayResult_CardResult(gateways);
  }

  @Override 
  public void toJson(JsonWriter writer, CardGatewayResult.CardResult value) throws IOException {
    writer.beginObject();
    ImmutableList<CreditCardGateway> gateways = value.getGateways();
    if (gateways != null) {
      writer.name("available_card_gateways");
      gatewaysAdapter.toJson(writer, gateways);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder response = new StringBuilder("JsonAdapter(");
    response.append("CardGatewayResult.CardResult").append(")");
    return response.toString();
  }
}
