/*
 * Immutable value holding a replay outcome: an optional Exception and a required order id, with
 * equality, hashing and text built from both fields.
 */
package com.solrenix.jumbolotto.components.account;

final class AutoValue_AccountSummaryViewModel_ReplayEvent extends AccountSummaryViewModel.ReplayEvent {
  private final Exception error;

  private final String orderId;

  AutoValue_AccountSummaryViewModel_ReplayEvent(Exception error, String orderId) {
    this.error = error;
    // Only the order id is checked for null; a null error is accepted and stored.
    if (orderId == null) {
      throw new NullPointerException("Null orderId");
    }
    this.orderId = orderId;
  }

  @Override
  public Exception getError() {
    return error;
  }

  @Override
  public String getOrderId() {
    return orderId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through getters, so any ReplayEvent implementation with equal values counts as
    // equal.
    if (o instanceof AccountSummaryViewModel.ReplayEvent) {
      AccountSummaryViewModel.ReplayEvent that = (AccountSummaryViewModel.ReplayEvent) o;
      return ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()))
          && (this.orderId.equals(that.getOrderId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With a null error, the running value becomes 1000003 squared in 32-bit arithmetic, which is
    // -721379959, and is then XORed with orderId.hashCode().
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    h$ *= 1000003;
    h$ ^= orderId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ReplayEvent{"
        + "error=" + error + ", "
        + "orderId=" + orderId
        + "}";
  }
}
