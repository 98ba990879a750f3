/*
 * Reads and writes CustomerRecurringPurchaseMethodDTO as a JSON object with a selected method key
 * and a list of available methods. The constructor builds a String adapter and a list adapter from
 * the shared Moshi instance. fromJson fills both locals from whichever keys appear, and toJson
 * writes each one only when it is non-null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;

public final class CustomerRecurringPurchaseMethodDTOJsonAdapter extends JsonAdapter<CustomerRecurringPurchaseMethodDTO> {
  /**
   * The selected key comes first here, so the switch maps index 0 to it and index 1 to the method
   * list, the reverse of the getter declaration order.
   */
  private static final String[] NAMES = new String[] {"selected_recurring_purchase_method_key", "available_recurring_purchase_methods"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> selectedMethodKeyAdapter;

  private final JsonAdapter<ImmutableList<RecurringPurchaseMethodDTO>> purchaseMethodsAdapter;

  public CustomerRecurringPurchaseMethodDTOJsonAdapter(Moshi moshi) {
    this.selectedMethodKeyAdapter = moshi.adapter(String.class).nullSafe();

    // The list type is built as a parameterized type so Moshi can find an adapter for an
    // ImmutableList of RecurringPurchaseMethodDTO; a raw class would lose the element type to
    // erasure.
    Type purchaseMethodsType = Types.newParameterizedType(ImmutableList.class, RecurringPurchaseMethodDTO.class);
    this.purchaseMethodsAdapter = moshi.<ImmutableList<RecurringPurchaseMethodDTO>>adapter(purchaseMethodsType).nullSafe();
  }

  @Override
  public CustomerRecurringPurchaseMethodDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String selectedMethodKey = null;
    ImmutableList<RecurringPurchaseMethodDTO> purchaseMethods = null;
    while (reader.hasNext()) {
      int _index_ = reader.selectName(OPTIONS);
      if (_index_ != -1) {
        switch(_index_) {
          case 0:
          selectedMethodKey = selectedMethodKeyAdapter.fromJson(reader);
          break;
          case 1:
          purchaseMethods = purchaseMethodsAdapter.fromJson(reader);
          break;
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_CustomerRecurringPurchaseMethodDTO(selectedMethodKey,purchaseMethods);
  }

  @Override
  public void toJson(JsonWriter writer, CustomerRecurringPurchaseMethodDTO value) throws IOException {
    writer.beginObject();
    String selectedMethodKey_ = value.getSelectedMethodKey();
    if (selectedMethodKey_ != null) {
      writer.name("selected_recurring_purchase_method_key");
      selectedMethodKeyAdapter.toJson(writer, selectedMethodKey_);
    }
    ImmutableList<RecurringPurchaseMethodDTO> purchaseMethods_ = value.getPurchaseMethods();
    // A null list leaves the key out, while an empty list is written as an empty array, so absent
    // and empty stay distinct.
    if (purchaseMethods_ != null) {
      writer.name("available_recurring_purchase_methods");
      purchaseMethodsAdapter.toJson(writer, purchaseMethods_);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("CustomerRecurringPurchaseMethodDTO").append(")").toString();
  }
}
