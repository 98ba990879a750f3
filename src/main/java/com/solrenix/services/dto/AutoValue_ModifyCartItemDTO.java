/*
 * Holds one optional recurring-purchase options object, serialized under the JSON key
 * "recurring_purchase". All three value methods accept null: equals matches two nulls, hashCode
 * counts null as 0, and toString prints "null".
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.Json;

final class AutoValue_ModifyCartItemDTO extends ModifyCartItemDTO {

  private final RecurringPurchaseOptionsDTO setRecurringPurchase;

  AutoValue_ModifyCartItemDTO(
      RecurringPurchaseOptionsDTO setRecurringPurchase) {
    this.setRecurringPurchase = setRecurringPurchase;
  }

  @Json(name = "recurring_purchase")
  @Override
  public RecurringPurchaseOptionsDTO setRecurringPurchase() {
    return setRecurringPurchase;
  }

  @Override
  public String toString() {
    return "ModifyCartItemDTO{"
        + "setRecurringPurchase=" + setRecurringPurchase
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModifyCartItemDTO) {
      ModifyCartItemDTO that = (ModifyCartItemDTO) o;
      return (this.setRecurringPurchase == null) ? (that.setRecurringPurchase() == null) : this.setRecurringPurchase.equals(that.setRecurringPurchase());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null field the hash is 1 * 1000003 XOR 0, which is 1000003. Otherwise it is 1000003
    // XOR the options object's hash.
    int h = 1;
    h *= 1000003;
    h ^= (setRecurringPurchase == null) ? 0 : this.setRecurringPurchase.hashCode();
    return h;
  }

}
