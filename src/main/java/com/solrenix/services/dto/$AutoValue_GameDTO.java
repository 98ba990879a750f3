/*
 * Holds a game's number sets, ordered flag, entries and won divisions, each read from a Moshi
 * @Json key. The constructor checks none of them, so any field may be null, and equals and
 * hashCode null-test every one before comparing or hashing it.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

@SuppressWarnings("ConstantConditions")
abstract class $AutoValue_GameDTO extends GameDTO {

  /**
   * The field names keep the get and is prefixes of their getters as they stand. toString prints
   * them under those names, as in getNumberSetsRaw=.
   */
  private final ImmutableList<NumberSetDTO> getNumberSetsRaw;

  /**
   * This is a Boolean object, not a boolean, so it can be null as a third state beside true and
   * false.
   */
  private final Boolean isOrderedInternal;

  private final ImmutableList<EntryDTO> getEntryList;

  private final ImmutableList<WonDivisionDTO> getWonDivision;

  $AutoValue_GameDTO(
      ImmutableList<NumberSetDTO> getNumberSetsRaw,
      Boolean isOrderedInternal,
      ImmutableList<EntryDTO> getEntryList,
      ImmutableList<WonDivisionDTO> getWonDivision) {
    this.getNumberSetsRaw = getNumberSetsRaw;
    this.isOrderedInternal = isOrderedInternal;
    this.getEntryList = getEntryList;
    this.getWonDivision = getWonDivision;
  }

  @Json(name = "number_sets")
  @Override
  public ImmutableList<NumberSetDTO> getNumberSetsRaw() {
    return getNumberSetsRaw;
  }

  @Json(name = "ordered")
  @Override
  public Boolean isOrderedInternal() {
    return isOrderedInternal;
  }

  @Json(name = "entries")
  @Override
  public ImmutableList<EntryDTO> getEntryList() {
    return getEntryList;
  }

  @Json(name = "won_divisions")
  @Override
  public ImmutableList<WonDivisionDTO> getWonDivision() {
    return getWonDivision;
  }

  @Override
  public String toString() {
    return "GameDTO{"
        + "getNumberSetsRaw=" + getNumberSetsRaw + ", "
        + "isOrderedInternal=" + isOrderedInternal + ", "
        + "getEntryList=" + getEntryList + ", "
        + "getWonDivision=" + getWonDivision
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Like the other value types, this matches any GameDTO by its getter values, not only this
    // class.
    if (o instanceof GameDTO) {
      GameDTO that = (GameDTO) o;
      return (this.getNumberSetsRaw == null ? that.getNumberSetsRaw() == null : this.getNumberSetsRaw.equals(that.getNumberSetsRaw()))
           && (this.isOrderedInternal == null ? that.isOrderedInternal() == null : this.isOrderedInternal.equals(that.isOrderedInternal()))
           && (this.getEntryList == null ? that.getEntryList() == null : this.getEntryList.equals(that.getEntryList()))
           && (this.getWonDivision == null ? that.getWonDivision() == null : this.getWonDivision.equals(that.getWonDivision()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This uses the same multiply-then-xor fold as the other types, over four fields. An all-null
    // GameDTO hashes to 1000003 raised to the fourth power, wrapped to int, because xor with 0
    // leaves h unchanged.
    int h = 1;
    h *= 1000003;
    h ^= (this.getNumberSetsRaw == null) ? 0 : this.getNumberSetsRaw.hashCode();
    h *= 1000003;
    h ^= (this.isOrderedInternal == null) ? 0 : this.isOrderedInternal.hashCode();
    h *= 1000003;
    h ^= (this.getEntryList == null) ? 0 : this.getEntryList.hashCode();
    h *= 1000003;
    h ^= (this.getWonDivision == null) ? 0 : this.getWonDivision.hashCode();
    return h;
  }

}
