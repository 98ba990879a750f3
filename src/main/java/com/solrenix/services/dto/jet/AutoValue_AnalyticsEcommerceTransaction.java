/*
 * Holds the four values of a transaction event in final fields and gives them value-based
 * equality, hashing and a readable toString. Instances come only from the nested Builder, whose
 * autoBuild passes its stored values to the private constructor without checks, so any field left
 * unset is null. Equality compares against any AnalyticsEcommerceTransaction through its
 * accessors, not only against this class.
 */
package com.solrenix.services.dto.jet;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_AnalyticsEcommerceTransaction extends AnalyticsEcommerceTransaction {
  private final String transactionId;

  private final String orderId;

  private final ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem> cartItems;

  private final String affiliation;

  /**
   * There are no null checks here, so every field, including the cart list, may be null.
   */
  private AutoValue_AnalyticsEcommerceTransaction(
      String transactionId,
      String orderId,
      ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem> cartItems,
      String affiliation) {
    this.transactionId = transactionId;
        this.orderId = orderId;
        this.cartItems = cartItems;
        this.affiliation = affiliation;
  }

  @Override
  @Json(name = "transaction_id")
  public String transactionId() {
    return transactionId;
  }

  @Override
  @Json(name = "order_id")
  public String orderId() {
    return orderId;
  }

  @Override
  @Json(name = "cart_items")
  public ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem> cartItems() {
    return cartItems;
  }

  @Override
  @Json(name = "affiliation")
  public String affiliation() {
    return affiliation;
  }

  @Override
  public String toString() {
    return "AnalyticsEcommerceTransaction{"
        + "transactionId=" + transactionId + ", "
        + "orderId=" + orderId + ", "
        + "cartItems=" + cartItems + ", "
        + "affiliation=" + affiliation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnalyticsEcommerceTransaction) {
      AnalyticsEcommerceTransaction that = (AnalyticsEcommerceTransaction) o;
      // Each field is compared null-aware: two nulls match, a null and a non-null do not, and
      // otherwise the field's equals decides.
      return (this.transactionId == null ? that.transactionId() == null : this.transactionId.equals(that.transactionId()))
           && (this.orderId == null ? that.orderId() == null : this.orderId.equals(that.orderId()))
           && (this.cartItems == null ? that.cartItems() == null : this.cartItems.equals(that.cartItems()))
           && (this.affiliation == null ? that.affiliation() == null : this.affiliation.equals(that.affiliation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and, for each field in declaration order, multiplies by 1000003 and
    // XORs in the field's hash, using 0 for null; with all four fields null the result is 1000003
    // to the fourth power in wrapping int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (transactionId == null) ? 0 : this.transactionId.hashCode();
    h *= 1000003;
    h ^= (orderId == null) ? 0 : this.orderId.hashCode();
    h *= 1000003;
    h ^= (cartItems == null) ? 0 : this.cartItems.hashCode();
    h *= 1000003;
    h ^= (affiliation == null) ? 0 : this.affiliation.hashCode();
    return h;
  }

  /**
   * Builder fields start as null and each setter simply overwrites its field, so calling a setter
   * twice keeps the last value.
   */
  static final class Builder extends AnalyticsEcommerceTransaction.Builder {
    private String transactionId;
    private String orderId;
    private ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem> cartItems;
    private String affiliation;
    Builder() {
    }
    @Override
    AnalyticsEcommerceTransaction.Builder setCartItems(ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem> cartItems) {
      this.cartItems = cartItems;
      return this;
    }
    @Override
    public AnalyticsEcommerceTransaction.Builder setTransactionId(String transactionId) {
      this.transactionId = transactionId;
      return this;
    }
    @Override
    public AnalyticsEcommerceTransaction.Builder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public AnalyticsEcommerceTransaction.Builder setAffiliation(String affiliation) {
      this.affiliation = affiliation;
      return this;
    }
    /**
     * Being nested in this class is what lets the builder call the private constructor.
     */
    @Override
    AnalyticsEcommerceTransaction autoBuild() {
      return new AutoValue_AnalyticsEcommerceTransaction(
          this.transactionId,
          this.orderId,
          this.cartItems,
          this.affiliation);
    }
  }

}
