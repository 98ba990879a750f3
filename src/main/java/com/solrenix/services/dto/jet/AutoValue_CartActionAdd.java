/*
 * Holds the eight values of a cart add event as immutable fields and supplies the accessors that
 * CartActionAdd declares, along with value-based equals, hashCode and toString. Instances come
 * from two places: CartActionAdd.create, which fixes version at 1, and
 * CartActionAddJsonAdapter.fromJson, which passes whatever version it read. Only source is
 * required. The other reference fields may be null, and equals and hashCode treat null as a value
 * of its own.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

import java.math.BigDecimal;

final class AutoValue_CartActionAdd extends CartActionAdd {
  
  private final BigDecimal storedPrice;
  
  private final String storedProductOfferKey;
  
  private final String storedOfferName;
  
  private final String storedSyndicateKey;
  
  private final Integer storedDrawNumber;
  
  private final String storedItemType;
  
  /**
   * Primitive, so it can't be null; a decoded object without the "v" key arrives here as 0.
   */
  private final int storedVersion;
  
  private final String storedSource;
  
  AutoValue_CartActionAdd(
      BigDecimal price,
      String productOfferKey,
      String offerName,
      String syndicateKey,
      Integer drawNumber,
      String itemType,
      int version,
      String source) {
    this.storedPrice = price;
    this.storedProductOfferKey = productOfferKey;
    this.storedOfferName = offerName;
    this.storedSyndicateKey = syndicateKey;
    this.storedDrawNumber = drawNumber;
    this.storedItemType = itemType;
    this.storedVersion = version;
    // Source is the one required value. A decoded object without the "so" key reaches this check
    // with a null source and fails here, which lets equals and hashCode call source methods
    // without null checks.
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.storedSource = source;
  }
  
  @Json(name = "d")
  @Override
  public Integer drawNumber() {
    return storedDrawNumber;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CartActionAdd, not just this class, by reading the other side through its
    // accessors; nullable fields count as equal when both are null.
    if (o instanceof CartActionAdd) {
      CartActionAdd that = (CartActionAdd) o;
      // BigDecimal.equals also compares scale, so a price of 1.0 does not equal 1.00 and two such
      // events are unequal.
      return (this.storedPrice == null ? that.price() == null : this.storedPrice.equals(that.price()))
          && (this.storedProductOfferKey == null ? that.productOfferKey() == null : this.storedProductOfferKey.equals(that.productOfferKey()))
          && (this.storedOfferName == null ? that.offerName() == null : this.storedOfferName.equals(that.offerName()))
          && (this.storedSyndicateKey == null ? that.syndicateKey() == null : this.storedSyndicateKey.equals(that.syndicateKey()))
          && (this.storedDrawNumber == null ? that.drawNumber() == null : this.storedDrawNumber.equals(that.drawNumber()))
          && (this.storedItemType == null ? that.itemType() == null : this.storedItemType.equals(that.itemType()))
          && (this.storedVersion == that.version())
          && (this.storedSource.equals(that.source()));
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, using 0 for a null field. The int arithmetic wraps on overflow, and because of
    // the multiply step, reordering the fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (storedPrice == null) ? 0 : storedPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (storedProductOfferKey == null) ? 0 : storedProductOfferKey.hashCode();
    h$ *= 1000003;
    h$ ^= (storedOfferName == null) ? 0 : storedOfferName.hashCode();
    h$ *= 1000003;
    h$ ^= (storedSyndicateKey == null) ? 0 : storedSyndicateKey.hashCode();
    h$ *= 1000003;
    h$ ^= (storedDrawNumber == null) ? 0 : storedDrawNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (storedItemType == null) ? 0 : storedItemType.hashCode();
    h$ *= 1000003;
    h$ ^= storedVersion;
    h$ *= 1000003;
    h$ ^= storedSource.hashCode();
    return h$;
  }
  
  @Json(name = "it")
  @Override
  public String itemType() {
    return storedItemType;
  }
  
  @Json(name = "go")
  @Override
  public String offerName() {
    return storedOfferName;
  }
  
  @Json(name = "p")
  @Override
  public BigDecimal price() {
    return storedPrice;
  }
  
  @Json(name = "po")
  @Override
  public String productOfferKey() {
    return storedProductOfferKey;
  }
  
  @Json(name = "so")
  @Override
  public String source() {
    return storedSource;
  }
  
  @Json(name = "sk")
  @Override
  public String syndicateKey() {
    return storedSyndicateKey;
  }
  
  @Override
  public String toString() {
    return "CartActionAdd{"
        + "price=" + storedPrice + ", "
        + "productOfferKey=" + storedProductOfferKey + ", "
        + "offerName=" + storedOfferName + ", "
        + "syndicateKey=" + storedSyndicateKey + ", "
        + "drawNumber=" + storedDrawNumber + ", "
        + "itemType=" + storedItemType + ", "
        + "version=" + storedVersion + ", "
        + "source=" + storedSource
        + "}";
  }
  
  @Json(name = "v")
  @Override
  public int version() {
    return storedVersion;
  }
  
}
