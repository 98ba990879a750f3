/*
 * Stores a cart item's name, brand and price with value-based equality and hashing, and is created
 * through the nested Builder. The builder keeps price as a boxed Double so it can tell an unset
 * price from 0.0, and build() refuses to finish until price is set. Name and brand may stay null.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_AnalyticsEcommerceTransaction_EcommerceItem extends AnalyticsEcommerceTransaction.EcommerceItem {
  private final String name;

  private final String brand;

  private final double price;

  private AutoValue_AnalyticsEcommerceTransaction_EcommerceItem(
      String name,
      String brand,
      double price) {
    this.name = name;
        this.brand = brand;
        this.price = price;
  }

  @Override
  @Json(name = "name")
  public String name() {
    return name;
  }

  @Override
  @Json(name = "brand")
  public String brand() {
    return brand;
  }

  @Override
  @Json(name = "price")
  public double price() {
    return price;
  }

  @Override
  public String toString() {
    return "EcommerceItem{"
        + "name=" + name + ", "
        + "brand=" + brand + ", "
        + "price=" + price
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnalyticsEcommerceTransaction.EcommerceItem) {
      AnalyticsEcommerceTransaction.EcommerceItem that = (AnalyticsEcommerceTransaction.EcommerceItem) o;
      // Price is compared through doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 are
      // unequal, which matches how hashCode treats them.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.brand == null ? that.brand() == null : this.brand.equals(that.brand()))
           && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (brand == null) ? 0 : this.brand.hashCode();
    h *= 1000003;
    // The 64-bit pattern is folded into the int by XORing its high and low halves; for price 1.0
    // the bits are 0x3FF0000000000000, and the folded low 32 bits are 0x3FF00000.
    h ^= (Double.doubleToLongBits(this.price) >>> 32) ^ Double.doubleToLongBits(this.price);
    return h;
  }

  static final class Builder extends AnalyticsEcommerceTransaction.EcommerceItem.Builder {
    private String name;
    private String brand;
    /**
     * Null means setPrice has not been called yet.
     */
    private Double price;
    Builder() {
    }
    @Override
    public AnalyticsEcommerceTransaction.EcommerceItem.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public AnalyticsEcommerceTransaction.EcommerceItem.Builder setBrand(String brand) {
      this.brand = brand;
      return this;
    }
    @Override
    public AnalyticsEcommerceTransaction.EcommerceItem.Builder setPrice(double price) {
      this.price = price;
      return this;
    }
    @Override
    public AnalyticsEcommerceTransaction.EcommerceItem build() {
      // The names of unset required properties are appended here; for
      // builder().setName("Tea").build() the message reads "Missing required properties: price".
      String missing = "";
      if (this.price == null) {
        missing += " price";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AnalyticsEcommerceTransaction_EcommerceItem(
          this.name,
          this.brand,
          this.price);
    }
  }

}
