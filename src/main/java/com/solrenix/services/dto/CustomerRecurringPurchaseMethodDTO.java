/*
 * Holds the recurring purchase methods offered to a customer, as an ImmutableList, together with
 * the key of the selected method, both read from JSON.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CustomerRecurringPurchaseMethodDTO extends JumboCascadeDTO {
  @Json(
      name = "available_recurring_purchase_methods"
  )
  public abstract ImmutableList<RecurringPurchaseMethodDTO> getPurchaseMethods();

  @Json(
      name = "selected_recurring_purchase_method_key"
  )
  public abstract String getSelectedMethodKey();
}
