/*
 * Holds one purchased item as four required strings and an optional quantity. The constructor
 * throws NullPointerException for a null sku, name, category or priceRaw, but stores
 * quantityInternal as given, so quantity is the only field that may be null. In equals and
 * hashCode a null quantity counts as its own value: two items with null quantities are equal if
 * their strings match, and a null quantity adds 0 to the hash.
 */
package com.solrenix.services.dto;

final class AutoValue_PurchaseTransactionItemDTO extends PurchaseTransactionItemDTO {

  private final String sku;
  private final String name;
  private final String category;
  private final String priceRaw;
  private final Integer quantityInternal;

  AutoValue_PurchaseTransactionItemDTO(
      String sku,
      String name,
      String category,
      String priceRaw,
      Integer quantityInternal) {
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (priceRaw == null) {
      throw new NullPointerException("Null priceRaw");
    }
    this.priceRaw = priceRaw;
    // There is no check here, so a missing quantity stays null and callers of quantityInternal()
    // must allow for it.
    this.quantityInternal = quantityInternal;
  }

  @com.squareup.moshi.Json(name = "sku")
  @Override
  public String sku() {
    return sku;
  }

  @com.squareup.moshi.Json(name = "name")
  @Override
  public String name() {
    return name;
  }

  @com.squareup.moshi.Json(name = "category")
  @Override
  public String category() {
    return category;
  }

  /**
   * The JSON key is price while the property is priceRaw, and the value stays a String.
   */
  @com.squareup.moshi.Json(name = "price")
  @Override
  String priceRaw() {
    return priceRaw;
  }

  @com.squareup.moshi.Json(name = "quantity")
  @Override
  Integer quantityInternal() {
    return quantityInternal;
  }

  @Override
  public String toString() {
    return "PurchaseTransactionItemDTO{"
        + "sku=" + sku + ", "
        + "name=" + name + ", "
        + "category=" + category + ", "
        + "priceRaw=" + priceRaw + ", "
        + "quantityInternal=" + quantityInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseTransactionItemDTO) {
      PurchaseTransactionItemDTO that = (PurchaseTransactionItemDTO) o;
      // The four string fields are compared directly because the constructor keeps them non-null.
      // Only the quantity comparison guards against null.
      return (this.sku.equals(that.sku()))
           && (this.name.equals(that.name()))
           && (this.category.equals(that.category()))
           && (this.priceRaw.equals(that.priceRaw()))
           && ((this.quantityInternal == null) ? (that.quantityInternal() == null) : this.quantityInternal.equals(that.quantityInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one field's hash, in
    // declaration order, so swapping two field values changes the result. Int overflow wraps
    // silently. After the first step h is 1 * 1000003 = 1000003, before sku's hash is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= this.sku.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.category.hashCode();
    h *= 1000003;
    h ^= this.priceRaw.hashCode();
    h *= 1000003;
    // A null quantity mixes in 0, which matches equals treating two null quantities as equal.
    h ^= (quantityInternal == null) ? 0 : this.quantityInternal.hashCode();
    return h;
  }

}
