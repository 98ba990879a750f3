/*
 * Immutable value holding five cart item properties: id, product type, analytics product type,
 * quantity and draw prize pool, each exposed through a getter with a Moshi @Json key. The
 * package-private constructor requires id and productType and allows the other three to be null.
 * equals, hashCode and toString all use these five properties with the same null rules.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.Json;

final class AutoValue_UnknownCartItemDTO extends UnknownCartItemDTO {

  private final String id;
  private final ProductType productType;
  private final String analyticsProductType;
  private final Integer quantityInternal;
  private final MonetaryAmountDTO drawPrizePool;

  /**
   * Validates the required values here rather than in a builder. id is checked first, so if both
   * id and productType are null the exception message is "Null id".
   */
  AutoValue_UnknownCartItemDTO(
      String id,
      ProductType productType,
      String analyticsProductType,
      Integer quantityInternal,
      MonetaryAmountDTO drawPrizePool) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    this.analyticsProductType = analyticsProductType;
    this.quantityInternal = quantityInternal;
    this.drawPrizePool = drawPrizePool;
  }

  @Override
  @Json(name = "id")
  public String getId() {
    return id;
  }

  @Override
  @Json(name = "product_type")
  public ProductType getProductType() {
    return productType;
  }

  @Override
  @Json(name = "analytics_product_type")
  public String getAnalyticsProductType() {
    return analyticsProductType;
  }

  /**
   * Package-private, unlike the other getters, but still mapped to the JSON key quantity.
   */
  @Override
  @Json(name = "quantity")
  Integer getQuantityInternal() {
    return quantityInternal;
  }

  @Override
  @Json(name = "draw_prize_pool")
  public MonetaryAmountDTO getDrawPrizePool() {
    return drawPrizePool;
  }

  @Override
  public String toString() {
    return "UnknownCartItemDTO{"
        + "id=" + id + ", "
        + "productType=" + productType + ", "
        + "analyticsProductType=" + analyticsProductType + ", "
        + "quantityInternal=" + quantityInternal + ", "
        + "drawPrizePool=" + drawPrizePool
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any UnknownCartItemDTO through its getters. id and productType use a direct
    // equals call, and the other three match when both are null or both are equal.
    if (o instanceof UnknownCartItemDTO) {
      UnknownCartItemDTO that = (UnknownCartItemDTO) o;
      return (this.id.equals(that.getId()))
           && (this.productType.equals(that.getProductType()))
           && ((this.analyticsProductType == null) ? (that.getAnalyticsProductType() == null) : this.analyticsProductType.equals(that.getAnalyticsProductType()))
           && ((this.quantityInternal == null) ? (that.getQuantityInternal() == null) : this.quantityInternal.equals(that.getQuantityInternal()))
           && ((this.drawPrizePool == null) ? (that.getDrawPrizePool() == null) : this.drawPrizePool.equals(that.getDrawPrizePool()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the syndicate item: multiply by 1000003, then XOR each property's
    // hash in declaration order, with 0 for null. Equal objects therefore hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= productType.hashCode();
    h$ *= 1000003;
    h$ ^= (analyticsProductType == null) ? 0 : this.analyticsProductType.hashCode();
    h$ *= 1000003;
    h$ ^= (quantityInternal == null) ? 0 : this.quantityInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (drawPrizePool == null) ? 0 : this.drawPrizePool.hashCode();
    return h$;
  }

}
