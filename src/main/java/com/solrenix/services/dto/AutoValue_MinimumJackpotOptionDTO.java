/*
 * Immutable key/amount pair mapped to the JSON keys "minimum_jackpot_amount_key" and
 * "minimum_jackpot_amount". The key is required and the amount may be null, and equals and
 * hashCode handle the two fields accordingly.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_MinimumJackpotOptionDTO extends MinimumJackpotOptionDTO {

  private final Integer key;

  private final Integer amount;

  AutoValue_MinimumJackpotOptionDTO(
      Integer key,
      Integer amount) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.amount = amount;
  }

  @Json(name = "minimum_jackpot_amount_key")
  @Override
  public Integer getKey() {
    return key;
  }

  @Json(name = "minimum_jackpot_amount")
  @Override
  public Integer getAmount() {
    return amount;
  }

  @Override
  public String toString() {
    return "MinimumJackpotOptionDTO{"
        + "key=" + key + ", "
        + "amount=" + amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MinimumJackpotOptionDTO) {
      MinimumJackpotOptionDTO that = (MinimumJackpotOptionDTO) o;
      return (this.key.equals(that.getKey()))
          && ((this.amount == null) ? (that.getAmount() == null) : this.amount.equals(that.getAmount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with a null amount
    // counting as 0, and int overflow wraps. For key 0 and a null amount, h becomes 1000003, then
    // 1000003 * 1000003 wraps to -721379959, and XOR with 0 leaves -721379959.
    int h = 1;
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= (amount == null) ? 0 : this.amount.hashCode();
    return h;
  }

}
