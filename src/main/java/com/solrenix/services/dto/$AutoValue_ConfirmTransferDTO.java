/*
 * Holds a transfer confirmation's status and amount, either of which may be null, with value-based
 * equality, hashing and text form.
 */
package com.solrenix.services.dto;

abstract class $AutoValue_ConfirmTransferDTO extends ConfirmTransferDTO {

  private final String status;

  private final MonetaryAmountDTO amount;

  $AutoValue_ConfirmTransferDTO(
      String status,
      MonetaryAmountDTO amount) {
    this.status = status;
    this.amount = amount;
  }

  @com.squareup.moshi.Json(name = "status")
  @Override
  public String getStatus() {
    return status;
  }

  @com.squareup.moshi.Json(name = "amount")
  @Override
  public MonetaryAmountDTO getAmount() {
    return amount;
  }

  @Override
  public String toString() {
    return "ConfirmTransferDTO{"
         + "status=" + status + ", "
         + "amount=" + amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfirmTransferDTO) {
      ConfirmTransferDTO that = (ConfirmTransferDTO) o;
      // Each field is compared null-safely: two nulls match, and a null never equals a non-null
      // value.
      return (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
           && (this.amount == null ? that.getAmount() == null : this.amount.equals(that.getAmount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field contributes 0, so with both fields null the value goes 1, then 1000003, then
    // 1000003 squared wrapped to int, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (amount == null) ? 0 : this.amount.hashCode();
    return h$;
  }

}
