/*
 * Maps AdminCustomerDTO to and from JSON keyed customer_id, available_funds, balance, status_flags
 * and details. fromJson reads the keys in any order, hands each value to its typed adapter, and
 * then builds AutoValue_AdminCustomerDTO. toJson writes the keys in NAMES order. The two money
 * fields are optional, while the other three must not be JSON null.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** JSON adapter for {@link AdminCustomerDTO}. */
public final class AdminCustomerDTOJsonAdapter extends JsonAdapter<AdminCustomerDTO> {
  /**
   * Each name's index is the case that handles it in fromJson, from 0 for customer_id up to 4 for
   * details.
   */
  private static final String[] NAMES = new String[] {"customer_id", "available_funds", "balance", "status_flags", "details"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> customerIdAdapter;
  private final JsonAdapter<MonetaryAmountDTO> availableFundsAdapter;
  private final JsonAdapter<MonetaryAmountDTO> balanceAdapter;
  private final JsonAdapter<AdminCustomerStatusFlagsDTO> statusFlagsAdapter;
  private final JsonAdapter<AdminCustomerDetailsDTO> detailsAdapter;

  public AdminCustomerDTOJsonAdapter(Moshi moshi) {
    customerIdAdapter = moshi.adapter(String.class).nonNull();
    // nullSafe lets available_funds and balance read a JSON null as a null field instead of
    // failing.
    availableFundsAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    balanceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    // With nonNull, a JSON null for customer_id, status_flags or details throws on read, and a
    // null getter value throws on write.
    statusFlagsAdapter = moshi.adapter(AdminCustomerStatusFlagsDTO.class).nonNull();
    detailsAdapter = moshi.adapter(AdminCustomerDetailsDTO.class).nonNull();
  }

  @Override
  public AdminCustomerDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String customerId = null;
    MonetaryAmountDTO availableFunds = null;
    MonetaryAmountDTO balance = null;
    AdminCustomerStatusFlagsDTO statusFlags = null;
    AdminCustomerDetailsDTO details = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: customerId = customerIdAdapter.fromJson(reader); break;
        case 1: availableFunds = availableFundsAdapter.fromJson(reader); break;
        case 2: balance = balanceAdapter.fromJson(reader); break;
        case 3: statusFlags = statusFlagsAdapter.fromJson(reader); break;
        case 4: details = detailsAdapter.fromJson(reader); break;
        // An unknown key is skipped along with its value; a key sent twice keeps its last value.
        case -1: reader.skipName(); reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_AdminCustomerDTO(
        customerId,
        availableFunds,
        balance,
        statusFlags,
        details);
  }

  @Override
  public void toJson(JsonWriter writer, AdminCustomerDTO value) throws IOException {
    writer.beginObject();
    writer.name("customer_id");
    customerIdAdapter.toJson(writer, value.getCustomerId());
    // Null money fields are left out of the output entirely rather than written as JSON null, so
    // when getBalance() returns null the object has no balance key at all.
    MonetaryAmountDTO availableFunds = value.getAvailableFunds();
    if (availableFunds != null) {
      writer.name("available_funds");
      availableFundsAdapter.toJson(writer, availableFunds);
    }
    MonetaryAmountDTO balance = value.getBalance();
    if (balance != null) {
      writer.name("balance");
      balanceAdapter.toJson(writer, balance);
    }
    writer.name("status_flags");
    statusFlagsAdapter.toJson(writer, value.getStatusFlags());
    writer.name("details");
    detailsAdapter.toJson(writer, value.getDetails());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(33)  .append("JsonAdapter").append("(").append("AdminCustomerDTO").append(")").toString();
  }
}
