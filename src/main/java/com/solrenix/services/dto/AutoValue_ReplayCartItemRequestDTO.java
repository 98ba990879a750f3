/*
 * Carries a replay cart item request: a required order id and autoplay flag plus an optional type.
 * The constructor is private, so instances come from the nested Builder. Its setters reject null
 * for order id and autoplay, and build() checks both again. equals and hashCode dereference
 * orderId and autoplay directly and guard only type against null.
 */
package com.solrenix.services.dto;

final class AutoValue_ReplayCartItemRequestDTO extends ReplayCartItemRequestDTO {

  private final String orderId;
  private final String type;
  private final Boolean autoplay;

  private AutoValue_ReplayCartItemRequestDTO(
      String orderId,
      String type,
      Boolean autoplay) {
    this.orderId = orderId;
    this.type = type;
    this.autoplay = autoplay;
  }

  @com.squareup.moshi.Json(name = "order_id")
  @Override
  public String getOrderId() {
    return orderId;
  }

  @com.squareup.moshi.Json(name = "type")
  @Override
  public String getType() {
    return type;
  }

  /**
   * The JSON key is is_autoplay. The getter returns a boxed Boolean that build() guarantees is
   * non-null.
   */
  @com.squareup.moshi.Json(name = "is_autoplay")
  @Override
  public Boolean getAutoplay() {
    return autoplay;
  }

  @Override
  public String toString() {
    return "ReplayCartItemRequestDTO{"
        + "orderId=" + orderId + ", "
        + "type=" + type + ", "
        + "autoplay=" + autoplay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReplayCartItemRequestDTO) {
      ReplayCartItemRequestDTO that = (ReplayCartItemRequestDTO) o;
      // autoplay is compared with Boolean.equals, so true and false instances differ. type is
      // compared with a null guard.
      return (this.orderId.equals(that.getOrderId()))
           && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && (this.autoplay.equals(that.getAutoplay()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.orderId.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= this.autoplay.hashCode();
    return h;
  }

  /**
   * The setters return this for chaining. A required setter that receives null throws at once
   * rather than waiting for build().
   */
  static final class Builder extends ReplayCartItemRequestDTO.Builder {
    private String orderId;
    private String type;
    private Boolean autoplay;
    @Override
    public ReplayCartItemRequestDTO.Builder setOrderId(String orderId) {
      if (orderId == null) {
        throw new NullPointerException("Null orderId");
      }
      this.orderId = orderId;
      return this;
    }
    @Override
    public ReplayCartItemRequestDTO.Builder setType(String type) {
      this.type = type;
      return this;
    }
    @Override
    public ReplayCartItemRequestDTO.Builder setAutoplay(Boolean autoplay) {
      if (autoplay == null) {
        throw new NullPointerException("Null autoplay");
      }
      this.autoplay = autoplay;
      return this;
    }
    @Override
    public ReplayCartItemRequestDTO build() {
      // An unset autoplay is still reported here even though setAutoplay rejects null, because a
      // builder that never calls the setter holds null. For example, setting only orderId yields
      // "Missing required properties: autoplay".
      String missing = "";
      if (this.orderId == null) {
        missing += " orderId";
      }
      if (this.autoplay == null) {
        missing += " autoplay";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ReplayCartItemRequestDTO(
          this.orderId,
          this.type,
          this.autoplay);
    }
  }

}
