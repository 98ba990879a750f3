/*
 * Holds ten cart values in final fields and exposes them through the CartDTO getters, each tagged
 * with the JSON key Moshi maps it to. The constructor stores its arguments as given. toString,
 * equals and hashCode each read all ten fields and treat null as a value in its own right.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

/**
 * Because the class is abstract, instances come only from subclasses, which inherit its equals,
 * hashCode and toString.
 */
abstract class $AutoValue_CartDTO extends CartDTO {
  private final String getAnonymousCartToken;
  private final String getCustomerId;
  private final String getPricingId;
  private final ImmutableList<CartBaseItemDTO> getCartBaseItems;
  private final MonetaryAmountDTO getCartTotal;
  private final String getBasketId;
  private final ImmutableList<AutoRemovedCartItemDTO> getAutoRemovedItems;
  private final Boolean isBlockedInternal;
  private final ImmutableMap<String, String> getBlockedReasons;
  private final ImmutableList<String> getLastAdded;

  /**
   * Stores each reference exactly as passed, with no null checks or copies. Any field may
   * therefore be null, and each getter returns the same object the caller supplied.
   */
  $AutoValue_CartDTO(
      String getAnonymousCartToken,
      String getCustomerId,
      String getPricingId,
      ImmutableList<CartBaseItemDTO> getCartBaseItems,
      MonetaryAmountDTO getCartTotal,
      String getBasketId,
      ImmutableList<AutoRemovedCartItemDTO> getAutoRemovedItems,
      Boolean isBlockedInternal,
      ImmutableMap<String, String> getBlockedReasons,
      ImmutableList<String> getLastAdded) {
    this.getAnonymousCartToken = getAnonymousCartToken;
    this.getCustomerId = getCustomerId;
    this.getPricingId = getPricingId;
    this.getCartBaseItems = getCartBaseItems;
    this.getCartTotal = getCartTotal;
    this.getBasketId = getBasketId;
    this.getAutoRemovedItems = getAutoRemovedItems;
    this.isBlockedInternal = isBlockedInternal;
    this.getBlockedReasons = getBlockedReasons;
    this.getLastAdded = getLastAdded;
  }

  @Json(name = "anonymous_cart_token")
  @Override
  public String getAnonymousCartToken() {
    return getAnonymousCartToken;
  }

  @Json(name = "customer_id")
  @Override
  public String getCustomerId() {
    return getCustomerId;
  }

  @Json(name = "pricing_id")
  @Override
  public String getPricingId() {
    return getPricingId;
  }

  /**
   * The JSON key cart_items differs from the getter name. Moshi maps the key through this
   * annotation, so renaming the method does not change the JSON format.
   */
  @Json(name = "cart_items")
  @Override
  public ImmutableList<CartBaseItemDTO> getCartBaseItems() {
    return getCartBaseItems;
  }

  @Json(name = "cart_total")
  @Override
  public MonetaryAmountDTO getCartTotal() {
    return getCartTotal;
  }

  @Json(name = "basket_id")
  @Override
  public String getBasketId() {
    return getBasketId;
  }

  @Json(name = "auto_removed_items")
  @Override
  public ImmutableList<AutoRemovedCartItemDTO> getAutoRemovedItems() {
    return getAutoRemovedItems;
  }

  /**
   * Backs the JSON key is_blocked. It is a Boolean rather than a boolean, so null is a distinct
   * third state, both here and in equals.
   */
  @Json(name = "is_blocked")
  @Override
  public Boolean isBlockedInternal() {
    return isBlockedInternal;
  }

  @Json(name = "blocked_reasons")
  @Override
  public ImmutableMap<String, String> getBlockedReasons() {
    return getBlockedReasons;
  }

  @Json(name = "last_added")
  @Override
  public ImmutableList<String> getLastAdded() {
    return getLastAdded;
  }

  /**
   * Prints every field under its getter-style name, with nulls shown as "null". The output
   * therefore includes the anonymous cart token and the customer id.
   */
  @Override
  public String toString() {
    return "CartDTO{"
        + "getAnonymousCartToken="
        + getAnonymousCartToken
        + ", "
        + "getCustomerId="
        + getCustomerId
        + ", "
        + "getPricingId="
        + getPricingId
        + ", "
        + "getCartBaseItems="
        + getCartBaseItems
        + ", "
        + "getCartTotal="
        + getCartTotal
        + ", "
        + "getBasketId="
        + getBasketId
        + ", "
        + "getAutoRemovedItems="
        + getAutoRemovedItems
        + ", "
        + "isBlockedInternal="
        + isBlockedInternal
        + ", "
        + "getBlockedReasons="
        + getBlockedReasons
        + ", "
        + "getLastAdded="
        + getLastAdded
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CartDTO, not only this class, and reads the other object through its getters. A
    // different CartDTO subclass holding the same values can therefore compare equal.
    if (o instanceof CartDTO) {
      CartDTO that = (CartDTO) o;
      // Each clause treats two nulls as equal and a null against a non-null as unequal. The list
      // and map fields rely on their own equals to compare their contents.
      return ((this.getAnonymousCartToken == null)
              ? (that.getAnonymousCartToken() == null)
              : this.getAnonymousCartToken.equals(that.getAnonymousCartToken()))
          && ((this.getCustomerId == null)
              ? (that.getCustomerId() == null)
              : this.getCustomerId.equals(that.getCustomerId()))
          && ((this.getPricingId == null)
              ? (that.getPricingId() == null)
              : this.getPricingId.equals(that.getPricingId()))
          && ((this.getCartBaseItems == null)
              ? (that.getCartBaseItems() == null)
              : this.getCartBaseItems.equals(that.getCartBaseItems()))
          && ((this.getCartTotal == null)
              ? (that.getCartTotal() == null)
              : this.getCartTotal.equals(that.getCartTotal()))
          && ((this.getBasketId == null)
              ? (that.getBasketId() == null)
              : this.getBasketId.equals(that.getBasketId()))
          && ((this.getAutoRemovedItems == null)
              ? (that.getAutoRemovedItems() == null)
              : this.getAutoRemovedItems.equals(that.getAutoRemovedItems()))
          && ((this.isBlockedInternal == null)
              ? (that.isBlockedInternal() == null)
              : this.isBlockedInternal.equals(that.isBlockedInternal()))
          && ((this.getBlockedReasons == null)
              ? (that.getBlockedReasons() == null)
              : this.getBlockedReasons.equals(that.getBlockedReasons()))
          && ((this.getLastAdded == null)
              ? (that.getLastAdded() == null)
              : this.getLastAdded.equals(that.getLastAdded()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1 and multiplying by 1000003 before mixing in each field makes the result depend
    // on field order. With all ten fields null, every XOR adds 0, so h is 1 multiplied by 1000003
    // ten times, with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= (getAnonymousCartToken == null) ? 0 : this.getAnonymousCartToken.hashCode();
    h *= 1000003;
    h ^= (getCustomerId == null) ? 0 : this.getCustomerId.hashCode();
    h *= 1000003;
    h ^= (getPricingId == null) ? 0 : this.getPricingId.hashCode();
    h *= 1000003;
    h ^= (getCartBaseItems == null) ? 0 : this.getCartBaseItems.hashCode();
    h *= 1000003;
    h ^= (getCartTotal == null) ? 0 : this.getCartTotal.hashCode();
    h *= 1000003;
    h ^= (getBasketId == null) ? 0 : this.getBasketId.hashCode();
    h *= 1000003;
    h ^= (getAutoRemovedItems == null) ? 0 : this.getAutoRemovedItems.hashCode();
    h *= 1000003;
    h ^= (isBlockedInternal == null) ? 0 : this.isBlockedInternal.hashCode();
    h *= 1000003;
    h ^= (getBlockedReasons == null) ? 0 : this.getBlockedReasons.hashCode();
    h *= 1000003;
    h ^= (getLastAdded == null) ? 0 : this.getLastAdded.hashCode();
    // The fields mixed in here are the same ten that equals compares, so equal values hash
    // equally. A field added to one method must also be added to the other.
    return h;
  }
}
