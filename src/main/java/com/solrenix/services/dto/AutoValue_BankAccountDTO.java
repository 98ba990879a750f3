/*
 * Implements the bank account value with four final fields. swift and bsb may be null, while
 * accountNumber and accountName are required and checked in the constructor. equals, hashCode and
 * toString are built from the same four fields.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_BankAccountDTO extends BankAccountDTO {

  private final String swift;
  private final String bsb;
  private final String accountNumber;
  private final String accountName;

  AutoValue_BankAccountDTO(
      String swift,
      String bsb,
      String accountNumber,
      String accountName) {
    // swift and bsb are stored without checks, because a null here is a valid, absent value.
    this.swift = swift;
    this.bsb = bsb;
    if (accountNumber == null) {
      throw new NullPointerException("Null accountNumber");
    }
    this.accountNumber = accountNumber;
    if (accountName == null) {
      throw new NullPointerException("Null accountName");
    }
    this.accountName = accountName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BankAccountDTO) {
      BankAccountDTO that = (BankAccountDTO) o;
      // The optional fields use a null-aware comparison, so two accounts that both lack swift are
      // equal on that field. The required fields are compared directly.
      return (this.swift == null ? that.getSwift() == null : this.swift.equals(that.getSwift()))
           && (this.bsb == null ? that.getBsb() == null : this.bsb.equals(that.getBsb()))
           && (this.accountNumber.equals(that.getAccountNumber()))
           && (this.accountName.equals(that.getAccountName()));
    }
    return false;
  }

  @Override
  @Json(name = "account_name")
  public String getAccountName() {
    return accountName;
  }

  @Override
  @Json(name = "account_number")
  public String getAccountNumber() {
    return accountNumber;
  }

  @Override
  @Json(name = "bsb")
  public String getBsb() {
    return bsb;
  }

  @Override
  @Json(name = "swift")
  public String getSwift() {
    return swift;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null optional field contributes 0, but the multiply still happens. As a result, a missing
    // swift and a swift whose hash is 0 give the same result.
    h ^= (swift == null) ? 0 : this.swift.hashCode();
    h *= 1000003;
    h ^= (bsb == null) ? 0 : this.bsb.hashCode();
    h *= 1000003;
    h ^= accountNumber.hashCode();
    h *= 1000003;
    h ^= accountName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "BankAccountDTO{"
        + "swift=" + swift + ", "
        + "bsb=" + bsb + ", "
        + "accountNumber=" + accountNumber + ", "
        + "accountName=" + accountName
        + "}";
  }

}
