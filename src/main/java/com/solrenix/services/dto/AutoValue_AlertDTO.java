/*
 * Holds the six alert properties in final fields and implements the abstract getters, equality,
 * hashing and text form over them. Instances are created only by the nested builder, either empty
 * for deserialization or seeded from an existing alert through toBuilder. build() is the single
 * place that checks the one required property, lottery. Equality and hashing treat every property
 * except lottery as possibly null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_AlertDTO extends AlertDTO {

  private final LotteryDTO lottery;
  private final AlertSettingType type;
  private final Boolean isActiveInternal;
  private final String deviceToken;
  private final String customerID;
  private final Double minimumAmount;

  @Override
  public AlertDTO.Builder toBuilder() {
    // Copies every field into a fresh builder, so changes made through it never touch this
    // instance.
    return new AutoValue_AlertDTO.AlertDTOBuilderImpl(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AlertDTO and compares through its getters, so a different subclass holding the
    // same values is equal.
    if (o instanceof AlertDTO) {
      AlertDTO that = (AlertDTO) o;
      // lottery is dereferenced without a null test because build() refuses to create an instance
      // without it.
      return this.lottery.equals(that.getLottery())
          && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
          && (this.isActiveInternal == null ? that.getIsActiveInternal() == null : this.isActiveInternal.equals(that.getIsActiveInternal()))
          && (this.deviceToken == null ? that.getDeviceToken() == null : this.deviceToken.equals(that.getDeviceToken()))
          && (this.customerID == null ? that.getCustomerID() == null : this.customerID.equals(that.getCustomerID()))
          && (this.minimumAmount == null ? that.getMinimumAmount() == null : this.minimumAmount.equals(that.getMinimumAmount()));
    }
    return false;
  }

  @Override
  @Json(name = "customer_id")
  public String getCustomerID() {
    return customerID;
  }

  @Override
  @Json(name = "device_token")
  public String getDeviceToken() {
    return deviceToken;
  }

  @Override
  @Json(name = "active")
  /*package*/ Boolean getIsActiveInternal() {
    return isActiveInternal;
  }

  @Override
  @Json(name = "lottery")
  public LotteryDTO getLottery() {
    return lottery;
  }

  @Override
  @Json(name = "minimum_amount")
  public Double getMinimumAmount() {
    return minimumAmount;
  }

  @Override
  @Json(name = "type")
  public AlertSettingType getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash, with null counting as 0. The multiply before each step makes position
    // matter, so the same hash in a different field gives a different result.
    int h = 1;
    h *= 1000003;
    h ^= lottery.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (isActiveInternal == null) ? 0 : this.isActiveInternal.hashCode();
    h *= 1000003;
    h ^= (deviceToken == null) ? 0 : this.deviceToken.hashCode();
    h *= 1000003;
    h ^= (customerID == null) ? 0 : this.customerID.hashCode();
    h *= 1000003;
    h ^= (minimumAmount == null) ? 0 : this.minimumAmount.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Prints the raw isActiveInternal, which can be null, rather than the isActive value.
    return "AlertDTO{"
        + "lottery=" + lottery + ", "
        + "type=" + type + ", "
        + "isActiveInternal=" + isActiveInternal + ", "
        + "deviceToken=" + deviceToken + ", "
        + "customerID=" + customerID + ", "
        + "minimumAmount=" + minimumAmount
        + "}";
  }

  /**
   * Private, so the builder is the only way in and the required-lottery check cannot be bypassed.
   */
  private AutoValue_AlertDTO(
      LotteryDTO lottery,
      AlertSettingType type,
      Boolean isActiveInternal,
      String deviceToken,
      String customerID,
      Double minimumAmount) {
    this.lottery = lottery;
    this.type = type;
    this.isActiveInternal = isActiveInternal;
    this.deviceToken = deviceToken;
    this.customerID = customerID;
    this.minimumAmount = minimumAmount;
  }

  static final class AlertDTOBuilderImpl extends Builder {
    private LotteryDTO lottery;
    private AlertSettingType type;
    private Boolean isActiveInternal;
    private String deviceToken;
    private String customerID;
    private Double minimumAmount;

    /**
     * Starts with every property null; this is the form the JSON adapter uses.
     */
    AlertDTOBuilderImpl() {
    }

    private AlertDTOBuilderImpl(AlertDTO source) {
      this.lottery = source.getLottery();
      this.type = source.getType();
      this.isActiveInternal = source.getIsActiveInternal();
      this.deviceToken = source.getDeviceToken();
      this.customerID = source.getCustomerID();
      this.minimumAmount = source.getMinimumAmount();
    }

    @Override
    public Builder setLottery(LotteryDTO lottery) {
      // Rejects null at set time, so a builder never holds an explicit null lottery. build() still
      // catches the case where this setter was never called.
      if (lottery == null) {
        throw new NullPointerException("Null lottery");
      }
      this.lottery = lottery;
      return this;
    }

    @Override
    public Builder setType(AlertSettingType alertSettingType) {
      this.type = alertSettingType;
      return this;
    }

    @Override
    Builder setIsActiveInternal(Boolean isActive) {
      this.isActiveInternal = isActive;
      return this;
    }

    @Override
    public Builder setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
      return this;
    }

    @Override
    public Builder setCustomerID(String customerID) {
      this.customerID = customerID;
      return this;
    }

    @Override
    public Builder setMinimumAmount(Double minimumAmount) {
      this.minimumAmount = minimumAmount;
      return this;
    }

    @Override
    public AlertDTO build() {
      // Collects the names of unset required properties, each with a leading space. With no
      // lottery, the message reads "Missing required properties: lottery".
      String missing = "";
      if (this.lottery == null) {
        missing += " lottery";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AlertDTO(
          this.lottery,
          this.type,
          this.isActiveInternal,
          this.deviceToken,
          this.customerID,
          this.minimumAmount);
    }
  }

}
