/*
 * Holds one recurring purchase method: a required key plus an optional name, description and
 * disabled flag. Only the key is null-checked in the constructor, so the other three accessors may
 * return null, and equals and hashCode treat null there as a distinct value. The disabled flag is
 * a boxed Boolean with three states: true, false, or null when no value was given.
 */
package com.solrenix.services.dto;

final class AutoValue_RecurringPurchaseMethodDTO extends RecurringPurchaseMethodDTO {

  /**
   * The fields share the names of their accessors (getKey, getName, and so on), and toString
   * prints those names.
   */
  private final String getKey;
  private final String getName;
  private final String getDescription;
  private final Boolean isDisabledInternal;

  AutoValue_RecurringPurchaseMethodDTO(
      String getKey,
      String getName,
      String getDescription,
      Boolean isDisabledInternal) {
    if (getKey == null) {
      throw new NullPointerException("Null getKey");
    }
    this.getKey = getKey;
    this.getName = getName;
    this.getDescription = getDescription;
    this.isDisabledInternal = isDisabledInternal;
  }

  @com.squareup.moshi.Json(name = "recurring_purchase_method_key")
  @Override
  public String getKey() {
    return getKey;
  }

  @com.squareup.moshi.Json(name = "recurring_purchase_method_name")
  @Override
  public String getName() {
    return getName;
  }

  @com.squareup.moshi.Json(name = "recurring_purchase_method_description")
  @Override
  public String getDescription() {
    return getDescription;
  }

  /**
   * The value is returned as-is, including null, so callers that need a plain boolean must decide
   * what null means.
   */
  @com.squareup.moshi.Json(name = "disabled")
  @Override
  public Boolean isDisabledInternal() {
    return isDisabledInternal;
  }

  @Override
  public String toString() {
    return "RecurringPurchaseMethodDTO{"
        + "getKey=" + getKey + ", "
        + "getName=" + getName + ", "
        + "getDescription=" + getDescription + ", "
        + "isDisabledInternal=" + isDisabledInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecurringPurchaseMethodDTO) {
      RecurringPurchaseMethodDTO that = (RecurringPurchaseMethodDTO) o;
      // Only getKey is compared without a null guard, which relies on the constructor's check.
      return (this.getKey.equals(that.getKey()))
           && ((this.getName == null) ? (that.getName() == null) : this.getName.equals(that.getName()))
           && ((this.getDescription == null) ? (that.getDescription() == null) : this.getDescription.equals(that.getDescription()))
           && ((this.isDisabledInternal == null) ? (that.isDisabledInternal() == null) : this.isDisabledInternal.equals(that.isDisabledInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.getKey.hashCode();
    h *= 1000003;
    h ^= (getName == null) ? 0 : this.getName.hashCode();
    h *= 1000003;
    h ^= (getDescription == null) ? 0 : this.getDescription.hashCode();
    h *= 1000003;
    h ^= (isDisabledInternal == null) ? 0 : this.isDisabledInternal.hashCode();
    return h;
  }

}
