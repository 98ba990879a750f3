/*
 * Immutable customer record holding an id, two monetary amounts, a status-flags object and a
 * details object, with getters carrying snake-case Moshi JSON names such as customer_id. The
 * constructor requires the id, flags and details but lets both amounts be null, so equals and
 * hashCode handle null only for the amounts and dereference the other fields directly.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.Json;

final class AutoValue_AdminCustomerDTO extends AdminCustomerDTO {

  private final String customerId;

  private final MonetaryAmountDTO availableFunds;

  private final MonetaryAmountDTO balance;

  private final AdminCustomerStatusFlagsDTO statusFlags;

  private final AdminCustomerDetailsDTO details;

  AutoValue_AdminCustomerDTO(
      String customerId,
      MonetaryAmountDTO availableFunds,
      MonetaryAmountDTO balance,
      AdminCustomerStatusFlagsDTO statusFlags,
      AdminCustomerDetailsDTO details) {
    if (customerId == null) {
      throw new NullPointerException("Null customerId");
    }
    this.customerId = customerId;
    // availableFunds and balance are the only unchecked fields, so code reading getAvailableFunds
    // or getBalance must handle null.
    this.availableFunds = availableFunds;
    this.balance = balance;
    if (statusFlags == null) {
      throw new NullPointerException("Null statusFlags");
    }
    this.statusFlags = statusFlags;
    if (details == null) {
      throw new NullPointerException("Null details");
    }
    this.details = details;
  }

  @Override
  @Json(name = "customer_id")
  public String getCustomerId() {
    return customerId;
  }

  @Override
  @Json(name = "available_funds")
  public MonetaryAmountDTO getAvailableFunds() {
    return availableFunds;
  }

  @Override
  @Json(name = "balance")
  public MonetaryAmountDTO getBalance() {
    return balance;
  }

  @Override
  @Json(name = "status_flags")
  public AdminCustomerStatusFlagsDTO getStatusFlags() {
    return statusFlags;
  }

  @Override
  @Json(name = "details")
  public AdminCustomerDetailsDTO getDetails() {
    return details;
  }

  @Override
  public String toString() {
    return "AdminCustomerDTO{"
        + "customerId=" + customerId + ", "
        + "availableFunds=" + availableFunds + ", "
        + "balance=" + balance + ", "
        + "statusFlags=" + statusFlags + ", "
        + "details=" + details
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdminCustomerDTO) {
      AdminCustomerDTO that = (AdminCustomerDTO) o;
      // Two customers are equal only when all five fields match, and a null amount equals only a
      // null amount on the other side.
      return (this.customerId.equals(that.getCustomerId()))
           && (this.availableFunds == null ? that.getAvailableFunds() == null : this.availableFunds.equals(that.getAvailableFunds()))
           && (this.balance == null ? that.getBalance() == null : this.balance.equals(that.getBalance()))
           && (this.statusFlags.equals(that.getStatusFlags()))
           && (this.details.equals(that.getDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in order by multiplying by 1000003 and then XOR-ing its hash, so
    // swapping two field values generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.customerId.hashCode();
    h *= 1000003;
    // A null amount contributes 0, which keeps hashCode consistent with equals treating two null
    // amounts as equal.
    h ^= (availableFunds == null) ? 0 : this.availableFunds.hashCode();
    h *= 1000003;
    h ^= (balance == null) ? 0 : this.balance.hashCode();
    h *= 1000003;
    h ^= this.statusFlags.hashCode();
    h *= 1000003;
    h ^= this.details.hashCode();
    return h;
  }

}
