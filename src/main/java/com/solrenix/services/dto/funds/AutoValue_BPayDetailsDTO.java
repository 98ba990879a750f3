/*
 * Immutable value object holding four strings: code, name, biller code and crn. The constructor
 * sets each field once and rejects a null code, billerCode or crn with a NullPointerException, so
 * only name can be null. Each getter carries a Moshi @Json name that maps it to its JSON key.
 * equals and hashCode both cover all four fields, and a null name matches only another null name.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.Json;

final class AutoValue_BPayDetailsDTO extends BPayDetailsDTO {

  private final String code;

  private final String name;

  private final String billerCode;

  private final String crn;

  /**
   * Checks run in parameter order, so with several nulls the exception names the first one, for
   * example "Null code" before "Null crn".
   */
  AutoValue_BPayDetailsDTO(
      String code,
      String name,
      String billerCode,
      String crn) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.name = name;
    if (billerCode == null) {
      throw new NullPointerException("Null billerCode");
    }
    this.billerCode = billerCode;
    if (crn == null) {
      throw new NullPointerException("Null crn");
    }
    this.crn = crn;
  }

  @Json(name = "code")
  @Override
  public String getCode() {
    return code;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "biller_code")
  @Override
  public String getBillerCode() {
    return billerCode;
  }

  @Json(name = "crn")
  @Override
  public String getCrn() {
    return crn;
  }

  @Override
  public String toString() {
    return "BPayDetailsDTO{"
        + "code=" + code + ", "
        + "name=" + name + ", "
        + "billerCode=" + billerCode + ", "
        + "crn=" + crn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BPayDetailsDTO) {
      BPayDetailsDTO that = (BPayDetailsDTO) o;
      // Compares through the other object's getters, so any BPayDetailsDTO subclass with the same
      // four values is equal, not only this class.
      return this.code.equals(that.getCode())
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && this.billerCode.equals(that.getBillerCode())
          && this.crn.equals(that.getCrn());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order by multiplying by 1000003 and then XOR-ing in each field hash. A
    // null name adds 0, which keeps the result consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.code.hashCode();
    h$ *= 1000003;
    h$ ^= (this.name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.billerCode.hashCode();
    h$ *= 1000003;
    h$ ^= this.crn.hashCode();
    return h$;
  }

}
