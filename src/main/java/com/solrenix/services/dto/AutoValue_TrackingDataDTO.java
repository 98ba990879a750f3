/*
 * Holds tracking data as two optional immutable lists, goal strings and purchase transaction
 * items, read from the JSON keys goals and products. Neither list is checked for null, and equals
 * and hashCode treat null as matching only null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_TrackingDataDTO extends TrackingDataDTO {

  private final ImmutableList<String> goals;
  /**
   * Backs getTransactionItems() and is filled from the products key.
   */
  private final ImmutableList<PurchaseTransactionItemDTO> getTransactionItems;

  AutoValue_TrackingDataDTO(
      ImmutableList<String> goals,
      ImmutableList<PurchaseTransactionItemDTO> getTransactionItems) {
    this.goals = goals;
    this.getTransactionItems = getTransactionItems;
  }

  @Override
  @Json(name = "goals")
  public ImmutableList<String> goals() {
    return goals;
  }

  @Override
  @Json(name = "products")
  public ImmutableList<PurchaseTransactionItemDTO> getTransactionItems() {
    return getTransactionItems;
  }

  @Override
  public String toString() {
    return "TrackingDataDTO{"
        + "goals=" + goals + ", "
        + "getTransactionItems=" + getTransactionItems
        + "}";
  }

  /**
   * Compares both lists through the other object's accessors, goals() and getTransactionItems(),
   * leaving list comparison to ImmutableList.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackingDataDTO) {
      TrackingDataDTO that = (TrackingDataDTO) o;
      return ((this.goals == null) ? (that.goals() == null) : this.goals.equals(that.goals()))
           && ((this.getTransactionItems == null) ? (that.getTransactionItems() == null) : this.getTransactionItems.equals(that.getTransactionItems()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003, then XORs in each list's hash, or 0 for null, in declaration order.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (goals == null) ? 0 : this.goals.hashCode();
    h$ *= 1000003;
    h$ ^= (getTransactionItems == null) ? 0 : this.getTransactionItems.hashCode();
    return h$;
  }

}
