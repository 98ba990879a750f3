/*
 * Immutable JSON value for one number and its optional match, match-type, division-rank and
 * favourite data, created only through NumberDTOBuilder because the constructor is private.
 * build() insists on a number and leaves every other field nullable, so equals and hashCode call
 * number.equals directly and null-check the rest. toBuilder copies the current fields into a new
 * builder, so a changed copy can be built while the original stays as it is.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_NumberDTO extends NumberDTO {

  private final String number;

  private final Boolean isMatchInternal;

  private final ImmutableList<MatchType> matchTypes;

  private final Integer divisionRank;

  private final Boolean isFavouriteInternal;

  /**
   * Private: callers reach it only through NumberDTOBuilder.build, which has already checked that
   * number is non-null.
   */
  private AutoValue_NumberDTO(
      String number,
      Boolean isMatchInternal,
      ImmutableList<MatchType> matchTypes,
      Integer divisionRank,
      Boolean isFavouriteInternal) {
    this.number = number;
    this.isMatchInternal = isMatchInternal;
    this.matchTypes = matchTypes;
    this.divisionRank = divisionRank;
    this.isFavouriteInternal = isFavouriteInternal;
  }

  @Json(name = "number")
  @Override
  public String getNumber() {
    return number;
  }

  @Json(name = "match")
  @Override
  Boolean getIsMatchInternal() {
    return isMatchInternal;
  }

  @Json(name = "match_types")
  @Override
  public ImmutableList<MatchType> getMatchTypes() {
    return matchTypes;
  }

  @Json(name = "division_rank")
  @Override
  public Integer getDivisionRank() {
    return divisionRank;
  }

  @Json(name = "is_favourite")
  @Override
  Boolean getIsFavouriteInternal() {
    return isFavouriteInternal;
  }

  @Override
  public String toString() {
    return "NumberDTO{"
        + "number=" + number + ", "
        + "isMatchInternal=" + isMatchInternal + ", "
        + "matchTypes=" + matchTypes + ", "
        + "divisionRank=" + divisionRank + ", "
        + "isFavouriteInternal=" + isFavouriteInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NumberDTO) {
      NumberDTO that = (NumberDTO) o;
      // number is compared without a null check because build() never lets it be null. The other
      // four fields match when both are null or both are equal. The comparison goes through the
      // other object's getters, so any NumberDTO with the same values compares equal.
      return (this.number.equals(that.getNumber()))
          && ((this.isMatchInternal == null) ? (that.getIsMatchInternal() == null) : this.isMatchInternal.equals(that.getIsMatchInternal()))
          && ((this.matchTypes == null) ? (that.getMatchTypes() == null) : this.matchTypes.equals(that.getMatchTypes()))
          && ((this.divisionRank == null) ? (that.getDivisionRank() == null) : this.divisionRank.equals(that.getDivisionRank()))
          && ((this.isFavouriteInternal == null) ? (that.getIsFavouriteInternal() == null) : this.isFavouriteInternal.equals(that.getIsFavouriteInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the other value types: multiply by 1000003, then XOR in each field's
    // hash in declaration order, with null counting as 0.
    int h = 1;
    h *= 1000003;
    h ^= this.number.hashCode();
    h *= 1000003;
    h ^= (isMatchInternal == null) ? 0 : this.isMatchInternal.hashCode();
    h *= 1000003;
    h ^= (matchTypes == null) ? 0 : this.matchTypes.hashCode();
    h *= 1000003;
    h ^= (divisionRank == null) ? 0 : this.divisionRank.hashCode();
    h *= 1000003;
    h ^= (isFavouriteInternal == null) ? 0 : this.isFavouriteInternal.hashCode();
    return h;
  }

  @Override
  public NumberDTO.NumberBuilder toBuilder() {
    return new NumberDTOBuilder(this);
  }

  /**
   * Mutable, unsynchronized builder. Set fields in any order, then call build. Each setter returns
   * this, so calls chain.
   */
  static final class NumberDTOBuilder extends NumberDTO.NumberBuilder {
    private String number;
    private Boolean isMatchInternal;
    private ImmutableList<MatchType> matchTypes;
    private Integer divisionRank;
    private Boolean isFavouriteInternal;
    NumberDTOBuilder() {
    }
    /**
     * Copies references, so the list is the same ImmutableList object the source holds.
     */
    private NumberDTOBuilder(NumberDTO source) {
      this.number = source.getNumber();
      this.isMatchInternal = source.getIsMatchInternal();
      this.matchTypes = source.getMatchTypes();
      this.divisionRank = source.getDivisionRank();
      this.isFavouriteInternal = source.getIsFavouriteInternal();
    }
    @Override
    public NumberDTO.NumberBuilder setNumber(String number) {
      // Rejects null immediately, so this setter can never leave a null number. A builder made
      // with the no-arg constructor still starts with a null number, which build() checks.
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    NumberDTO.NumberBuilder setIsMatchInternal(Boolean isMatchInternal) {
      this.isMatchInternal = isMatchInternal;
      return this;
    }
    @Override
    public NumberDTO.NumberBuilder setMatchTypes(ImmutableList<MatchType> matchTypes) {
      this.matchTypes = matchTypes;
      return this;
    }
    @Override
    public NumberDTO.NumberBuilder setDivisionRank(Integer divisionRank) {
      this.divisionRank = divisionRank;
      return this;
    }
    @Override
    NumberDTO.NumberBuilder setIsFavouriteInternal(Boolean isFavouriteInternal) {
      this.isFavouriteInternal = isFavouriteInternal;
      return this;
    }
    @Override
    public NumberDTO build() {
      // Names of missing fields are appended to one message. Since number is the only required
      // field, an unset number gives "Missing required properties: number".
      String missing = "";
      if (this.number == null) {
        missing += " number";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NumberDTO(
          this.number,
          this.isMatchInternal,
          this.matchTypes,
          this.divisionRank,
          this.isFavouriteInternal);
    }
  }

}
