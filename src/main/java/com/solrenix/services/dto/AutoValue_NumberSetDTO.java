/*
 * Immutable JSON value for a named set of numbers with an optional count and partial-result flag,
 * mapped to the keys "name", "count", "numbers" and "partial_result". Instances come only from
 * NumberSetDTOBuilder, since the constructor is private. Unlike NumberDTO, the builder requires
 * nothing, so every field may be null, and equals, hashCode and toString all handle null.
 * toBuilder seeds a builder with the current values so a modified copy can be built.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_NumberSetDTO extends NumberSetDTO {

  private final String name;

  private final Integer countInternal;

  private final ImmutableList<NumberDTO> numbers;

  private final Boolean isPartialResultInternal;

  /**
   * Private, and reached only from NumberSetDTOBuilder.build.
   */
  private AutoValue_NumberSetDTO(
      String name,
      Integer countInternal,
      ImmutableList<NumberDTO> numbers,
      Boolean isPartialResultInternal) {
    this.name = name;
    this.countInternal = countInternal;
    this.numbers = numbers;
    this.isPartialResultInternal = isPartialResultInternal;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "count")
  @Override
  Integer getCountInternal() {
    return countInternal;
  }

  @Json(name = "numbers")
  @Override
  public ImmutableList<NumberDTO> getNumbers() {
    return numbers;
  }

  @Json(name = "partial_result")
  @Override
  Boolean getIsPartialResultInternal() {
    return isPartialResultInternal;
  }

  @Override
  public String toString() {
    return "NumberSetDTO{"
        + "name=" + name + ", "
        + "countInternal=" + countInternal + ", "
        + "numbers=" + numbers + ", "
        + "isPartialResultInternal=" + isPartialResultInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NumberSetDTO) {
      NumberSetDTO that = (NumberSetDTO) o;
      // Each field matches when both sides are null or both are equal, with the other object's
      // values read through its getters.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.countInternal == null) ? (that.getCountInternal() == null) : this.countInternal.equals(that.getCountInternal()))
          && ((this.numbers == null) ? (that.getNumbers() == null) : this.numbers.equals(that.getNumbers()))
          && ((this.isPartialResultInternal == null) ? (that.getIsPartialResultInternal() == null) : this.isPartialResultInternal.equals(that.getIsPartialResultInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nulls count as 0 in the multiply-by-1000003-and-XOR fold, so the result depends only on the
    // four field hashes and their order.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (countInternal == null) ? 0 : this.countInternal.hashCode();
    h *= 1000003;
    h ^= (numbers == null) ? 0 : this.numbers.hashCode();
    h *= 1000003;
    h ^= (isPartialResultInternal == null) ? 0 : this.isPartialResultInternal.hashCode();
    return h;
  }

  @Override
  public NumberSetDTO.NumberSetBuilder toBuilder() {
    return new NumberSetDTOBuilder(this);
  }

  /**
   * Two setter names differ from their fields: setCount fills countInternal and setPartialResult
   * fills isPartialResultInternal. Each setter returns this, so calls chain.
   */
  static final class NumberSetDTOBuilder extends NumberSetDTO.NumberSetBuilder {
    private String name;
    private Integer countInternal;
    private ImmutableList<NumberDTO> numbers;
    private Boolean isPartialResultInternal;
    NumberSetDTOBuilder() {
    }
    /**
     * Reads values through the source's getters, so any NumberSetDTO, not only this class, can
     * seed a builder.
     */
    private NumberSetDTOBuilder(NumberSetDTO source) {
      this.name = source.getName();
      this.countInternal = source.getCountInternal();
      this.numbers = source.getNumbers();
      this.isPartialResultInternal = source.getIsPartialResultInternal();
    }
    @Override
    public NumberSetDTO.NumberSetBuilder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public NumberSetDTO.NumberSetBuilder setCount(Integer countInternal) {
      this.countInternal = countInternal;
      return this;
    }
    @Override
    public NumberSetDTO.NumberSetBuilder setNumbers(ImmutableList<NumberDTO> numbers) {
      this.numbers = numbers;
      return this;
    }
    @Override
    public NumberSetDTO.NumberSetBuilder setPartialResult(Boolean isPartialResultInternal) {
      this.isPartialResultInternal = isPartialResultInternal;
      return this;
    }
    /**
     * There is no required-field check: calling build on a fresh builder gives a set whose four
     * fields are all null.
     */
    @Override
    public NumberSetDTO build() {
      return new AutoValue_NumberSetDTO(
          this.name,
          this.countInternal,
          this.numbers,
          this.isPartialResultInternal);
    }
  }

}
