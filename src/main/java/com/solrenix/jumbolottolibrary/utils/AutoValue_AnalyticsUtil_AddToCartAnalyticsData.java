/*
 * Immutable holder for the data of an add-to-cart analytics event: seven fields set once in the
 * constructor and read back through getters. Equality and hashing cover all seven fields and
 * accept nulls. Two events with the same keys, draw, price, product type and source therefore
 * compare equal and hash alike.
 */
package com.solrenix.jumbolottolibrary.utils;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;

final class AutoValue_AnalyticsUtil_AddToCartAnalyticsData extends AnalyticsUtil.AddToCartAnalyticsData {

  private final String productOfferKey;
  private final String gameOfferKey;
  private final String syndicateKey;
  private final String drawNumber;
  private final MonetaryAmountDTO quotedPrice;
  private final ProductType productType;
  private final String source;

  /**
   * No argument is checked, so any field may be null, and every member below copes with that.
   */
  AutoValue_AnalyticsUtil_AddToCartAnalyticsData(
      String productOfferKey,
      String gameOfferKey,
      String syndicateKey,
      String drawNumber,
      MonetaryAmountDTO quotedPrice,
      ProductType productType,
      String source) {
    this.productOfferKey = productOfferKey;
    this.gameOfferKey = gameOfferKey;
    this.syndicateKey = syndicateKey;
    this.drawNumber = drawNumber;
    this.quotedPrice = quotedPrice;
    this.productType = productType;
    this.source = source;
  }

  @Override
  public String getProductOfferKey() {
    return productOfferKey;
  }

  @Override
  public String getGameOfferKey() {
    return gameOfferKey;
  }

  @Override
  public String getSyndicateKey() {
    return syndicateKey;
  }

  @Override
  public String getDrawNumber() {
    return drawNumber;
  }

  @Override
  public MonetaryAmountDTO getQuotedPrice() {
    return quotedPrice;
  }

  @Override
  public ProductType getProductType() {
    return productType;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public String toString() {
    // A null field prints as the text "null".
    return "AddToCartAnalyticsData{"
        + "productOfferKey=" + productOfferKey + ", "
        + "gameOfferKey=" + gameOfferKey + ", "
        + "syndicateKey=" + syndicateKey + ", "
        + "drawNumber=" + drawNumber + ", "
        + "quotedPrice=" + quotedPrice + ", "
        + "productType=" + productType + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract type, not this class, so another implementation with equal
    // getter values also counts as equal. Its values are read through getters because its fields
    // are not visible here.
    if (o instanceof AnalyticsUtil.AddToCartAnalyticsData) {
      AnalyticsUtil.AddToCartAnalyticsData that = (AnalyticsUtil.AddToCartAnalyticsData) o;
      // Each field is compared null-safely: two nulls match, a null and a non-null do not, and
      // otherwise the field's own equals decides. The && chain stops at the first field that
      // differs.
      return (this.productOfferKey == null ? that.getProductOfferKey() == null : this.productOfferKey.equals(that.getProductOfferKey()))
           && (this.gameOfferKey == null ? that.getGameOfferKey() == null : this.gameOfferKey.equals(that.getGameOfferKey()))
           && (this.syndicateKey == null ? that.getSyndicateKey() == null : this.syndicateKey.equals(that.getSyndicateKey()))
           && (this.drawNumber == null ? that.getDrawNumber() == null : this.drawNumber.equals(that.getDrawNumber()))
           && (this.quotedPrice == null ? that.getQuotedPrice() == null : this.quotedPrice.equals(that.getQuotedPrice()))
           && (this.productType == null ? that.getProductType() == null : this.productType.equals(that.getProductType()))
           && (this.source == null ? that.getSource() == null : this.source.equals(that.getSource()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by a fixed constant and
    // then xors in the field's hash, using 0 for null. Integer overflow wraps silently. It mixes
    // the same seven fields that equals compares, so equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (productOfferKey == null) ? 0 : productOfferKey.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOfferKey == null) ? 0 : gameOfferKey.hashCode();
    h$ *= 1000003;
    h$ ^= (syndicateKey == null) ? 0 : syndicateKey.hashCode();
    h$ *= 1000003;
    h$ ^= (drawNumber == null) ? 0 : drawNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (quotedPrice == null) ? 0 : quotedPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (productType == null) ? 0 : productType.hashCode();
    h$ *= 1000003;
    h$ ^= (source == null) ? 0 : source.hashCode();
    return h$;
  }

}
