/*
 * Immutable set of ten boolean customer status flags, serialised through Moshi under snake-case
 * keys such as is_verified. The constructor is private, so instances come only from the nested
 * Builder, whose boxed Boolean fields start as null to record which flags were never set. build
 * checks all ten, throws an exception listing every unset one, and otherwise unboxes them into a
 * new instance. equals and hashCode then work on primitives.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_AdminCustomerStatusFlagsDTO extends AdminCustomerStatusFlagsDTO {

  /**
   * Fields are primitive booleans, so no flag can be null after building; equals compares with ==
   * and hashCode needs no null branch.
   */
  private final boolean isVerified;

  private final boolean isActive;

  private final boolean isPartial;

  private final boolean isEmailBounced;

  private final boolean isSuspectedOfFraud;

  private final boolean isLocked;

  private final boolean isBanned;

  private final boolean isPhotoIdVerificationPending;

  private final boolean isFrozen;

  private final boolean isRequiredToUpgrade;

  /**
   * Being private, this constructor cannot be called directly, so every instance passes the
   * Builder's completeness check in build.
   */
  private AutoValue_AdminCustomerStatusFlagsDTO(
      boolean isVerified,
      boolean isActive,
      boolean isPartial,
      boolean isEmailBounced,
      boolean isSuspectedOfFraud,
      boolean isLocked,
      boolean isBanned,
      boolean isPhotoIdVerificationPending,
      boolean isFrozen,
      boolean isRequiredToUpgrade) {
    this.isVerified = isVerified;
    this.isActive = isActive;
    this.isPartial = isPartial;
    this.isEmailBounced = isEmailBounced;
    this.isSuspectedOfFraud = isSuspectedOfFraud;
    this.isLocked = isLocked;
    this.isBanned = isBanned;
    this.isPhotoIdVerificationPending = isPhotoIdVerificationPending;
    this.isFrozen = isFrozen;
    this.isRequiredToUpgrade = isRequiredToUpgrade;
  }

  @Override
  @Json(name = "is_verified")
  public boolean getIsVerified() {
    return isVerified;
  }

  @Override
  @Json(name = "is_active")
  public boolean getIsActive() {
    return isActive;
  }

  @Override
  @Json(name = "is_partial")
  public boolean getIsPartial() {
    return isPartial;
  }

  @Override
  @Json(name = "is_email_bounced")
  public boolean getIsEmailBounced() {
    return isEmailBounced;
  }

  @Override
  @Json(name = "is_suspected_of_fraud")
  public boolean getIsSuspectedOfFraud() {
    return isSuspectedOfFraud;
  }

  @Override
  @Json(name = "is_locked")
  public boolean getIsLocked() {
    return isLocked;
  }

  @Override
  @Json(name = "is_banned")
  public boolean getIsBanned() {
    return isBanned;
  }

  @Override
  @Json(name = "is_photo_id_verification_pending")
  public boolean getIsPhotoIdVerificationPending() {
    return isPhotoIdVerificationPending;
  }

  @Override
  @Json(name = "is_frozen")
  public boolean getIsFrozen() {
    return isFrozen;
  }

  @Override
  @Json(name = "is_required_to_upgrade")
  public boolean getIsRequiredToUpgrade() {
    return isRequiredToUpgrade;
  }

  @Override
  public String toString() {
    // Prints each flag by its Java field name, not its JSON key.
    return "AdminCustomerStatusFlagsDTO{"
        + "isVerified=" + isVerified + ", "
        + "isActive=" + isActive + ", "
        + "isPartial=" + isPartial + ", "
        + "isEmailBounced=" + isEmailBounced + ", "
        + "isSuspectedOfFraud=" + isSuspectedOfFraud + ", "
        + "isLocked=" + isLocked + ", "
        + "isBanned=" + isBanned + ", "
        + "isPhotoIdVerificationPending=" + isPhotoIdVerificationPending + ", "
        + "isFrozen=" + isFrozen + ", "
        + "isRequiredToUpgrade=" + isRequiredToUpgrade
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AdminCustomerStatusFlagsDTO through its getters, and all ten flags must
    // match.
    if (o instanceof AdminCustomerStatusFlagsDTO) {
      AdminCustomerStatusFlagsDTO that = (AdminCustomerStatusFlagsDTO) o;
      return (this.isVerified == that.getIsVerified())
           && (this.isActive == that.getIsActive())
           && (this.isPartial == that.getIsPartial())
           && (this.isEmailBounced == that.getIsEmailBounced())
           && (this.isSuspectedOfFraud == that.getIsSuspectedOfFraud())
           && (this.isLocked == that.getIsLocked())
           && (this.isBanned == that.getIsBanned())
           && (this.isPhotoIdVerificationPending == that.getIsPhotoIdVerificationPending())
           && (this.isFrozen == that.getIsFrozen())
           && (this.isRequiredToUpgrade == that.getIsRequiredToUpgrade());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false. Each flag is mixed
    // in after multiplying the running hash by 1000003; for example, isVerified true gives 1 *
    // 1000003 = 1000003, then 1000003 ^ 1231.
    int h = 1;
    h *= 1000003;
    h ^= isVerified ? 1231 : 1237;
    h *= 1000003;
    h ^= isActive ? 1231 : 1237;
    h *= 1000003;
    h ^= isPartial ? 1231 : 1237;
    h *= 1000003;
    h ^= isEmailBounced ? 1231 : 1237;
    h *= 1000003;
    h ^= isSuspectedOfFraud ? 1231 : 1237;
    h *= 1000003;
    h ^= isLocked ? 1231 : 1237;
    h *= 1000003;
    h ^= isBanned ? 1231 : 1237;
    h *= 1000003;
    h ^= isPhotoIdVerificationPending ? 1231 : 1237;
    h *= 1000003;
    h ^= isFrozen ? 1231 : 1237;
    h *= 1000003;
    h ^= isRequiredToUpgrade ? 1231 : 1237;
    return h;
  }

  /**
   * Each setter stores a boxed value and returns this for chaining. Calling a setter twice keeps
   * the last value, and build can be called again to make another instance from the same settings.
   */
  static final class Builder extends AdminCustomerStatusFlagsDTO.Builder {
    /**
     * Boxed Boolean, so null means not yet set, which is distinct from false; a flag explicitly
     * set to false counts as present.
     */
    private Boolean isVerified;
    private Boolean isActive;
    private Boolean isPartial;
    private Boolean isEmailBounced;
    private Boolean isSuspectedOfFraud;
    private Boolean isLocked;
    private Boolean isBanned;
    private Boolean isPhotoIdVerificationPending;
    private Boolean isFrozen;
    private Boolean isRequiredToUpgrade;

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsVerified(boolean isVerified) {
      // Autoboxing turns the primitive argument into a non-null Boolean, so any setter call marks
      // its flag as present.
      this.isVerified = isVerified;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsActive(boolean isActive) {
      this.isActive = isActive;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsPartial(boolean isPartial) {
      this.isPartial = isPartial;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsEmailBounced(boolean isEmailBounced) {
      this.isEmailBounced = isEmailBounced;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsSuspectedOfFraud(boolean isSuspectedOfFraud) {
      this.isSuspectedOfFraud = isSuspectedOfFraud;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsLocked(boolean isLocked) {
      this.isLocked = isLocked;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsBanned(boolean isBanned) {
      this.isBanned = isBanned;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsPhotoIdVerificationPending(boolean isPhotoIdVerificationPending) {
      this.isPhotoIdVerificationPending = isPhotoIdVerificationPending;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsFrozen(boolean isFrozen) {
      this.isFrozen = isFrozen;
      return this;
    }

    @Override
    public AdminCustomerStatusFlagsDTO.Builder setIsRequiredToUpgrade(boolean isRequiredToUpgrade) {
      this.isRequiredToUpgrade = isRequiredToUpgrade;
      return this;
    }

    /**
     * Validates completeness, then constructs an instance, without resetting the builder.
     */
    @Override
    public AdminCustomerStatusFlagsDTO build() {
      // Collects the names of all unset flags before failing, so one exception reports every gap
      // rather than only the first. Example: with only isVerified and isActive set, the message is
      // Missing required properties: followed by the other eight names.
      String missing = "";
      if (isVerified == null) {
        missing += " isVerified";
      }
      if (isActive == null) {
        missing += " isActive";
      }
      if (isPartial == null) {
        missing += " isPartial";
      }
      if (isEmailBounced == null) {
        missing += " isEmailBounced";
      }
      if (isSuspectedOfFraud == null) {
        missing += " isSuspectedOfFraud";
      }
      if (isLocked == null) {
        missing += " isLocked";
      }
      if (isBanned == null) {
        missing += " isBanned";
      }
      if (isPhotoIdVerificationPending == null) {
        missing += " isPhotoIdVerificationPending";
      }
      if (isFrozen == null) {
        missing += " isFrozen";
      }
      if (isRequiredToUpgrade == null) {
        missing += " isRequiredToUpgrade";
      }
      // An empty string means no flag was missing. Each appended name starts with a space, so the
      // names appear space-separated after the colon.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments go in declaration order and are auto-unboxed; the check above guarantees none is
      // null, so unboxing cannot throw.
      return new AutoValue_AdminCustomerStatusFlagsDTO(
          isVerified,
          isActive,
          isPartial,
          isEmailBounced,
          isSuspectedOfFraud,
          isLocked,
          isBanned,
          isPhotoIdVerificationPending,
          isFrozen,
          isRequiredToUpgrade);
    }
  }

}
