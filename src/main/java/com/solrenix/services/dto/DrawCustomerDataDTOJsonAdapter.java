/*
 * Converts DrawCustomerDataDTO to and from a JSON object with optional order_count and orders
 * keys, using nullSafe adapters from the given Moshi instance; toJson writes only the non-null
 * ones.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class DrawCustomerDataDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<DrawCustomerDataDTO> {
  /**
   * Index 0 is order_count and index 1 is orders, matching the case labels in fromJson.
   */
  private static final String[] NAMES = new String[]{
      "order_count",
      "orders"
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<Integer> orderCountInternalAdapter;

  private final com.squareup.moshi.JsonAdapter<ImmutableList<BaseOrderDTO>> ordersAdapter;

  public DrawCustomerDataDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    this.orderCountInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    // The parameterized type lets Moshi supply an adapter for ImmutableList of BaseOrderDTO; how
    // each order is read depends on the BaseOrderDTO adapter registered on that instance.
    this.ordersAdapter = moshi.<ImmutableList<BaseOrderDTO>>adapter(
        com.squareup.moshi.Types.newParameterizedType(ImmutableList.class, BaseOrderDTO.class)).nullSafe();
  }

  @Override
  public DrawCustomerDataDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Integer orderCountInternal = null;
    ImmutableList<BaseOrderDTO> orders = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          orderCountInternal = this.orderCountInternalAdapter.fromJson(reader);
          break;
        case 1:
          orders = this.ordersAdapter.fromJson(reader);
          break;
        // Unknown keys are skipped name first, then value, since selectName leaves an unmatched
        // name unread.
        case -1:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Either argument may be null when its key was absent or JSON null.
    return new AutoValue_DrawCustomerDataDTO(orderCountInternal, orders);
  }

  @Override
  public void toJson(com.squareup.moshi.JsonWriter writer, DrawCustomerDataDTO dto) throws IOException {
    writer.beginObject();
    // The raw Integer is used so a missing count is not written back as 0.
    Integer orderCountInternal = dto.getOrderCountInternal();
    if (orderCountInternal != null) {
      writer.name("order_count");
      this.orderCountInternalAdapter.toJson(writer, orderCountInternal);
    }
    ImmutableList<BaseOrderDTO> orders = dto.getOrders();
    if (orders != null) {
      writer.name("orders");
      this.ordersAdapter.toJson(writer, orders);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Produces JsonAdapter(DrawCustomerDataDTO).
    StringBuilder builder = new StringBuilder(48);
    builder.append("JsonAdapter").append('(').append("DrawCustomerDataDTO").append(')');
    return builder.toString();
  }
}
