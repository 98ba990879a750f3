/*
 * Implements the cart game value with three optional fields and a builder that fills them. Nothing
 * is required, so build() never throws. The fields are named differently from the accessors:
 * entryCount backs getQuantity and setQuantity, and numberSets backs getSelections and
 * setSelections. Equality goes through those getters.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

final class AutoValue_CartGameDTO extends CartGameDTO {

  private final String gameOffer;
  private final Integer entryCount;
  /**
   * Maps a string key to a list of integers, and is null when selections were never set.
   */
  private final ImmutableMap<String, ImmutableList<Integer>> numberSets;

  @Override
  public Integer getQuantity() {
    return entryCount;
  }

  @Override
  public ImmutableMap<String, ImmutableList<Integer>> getSelections() {
    return numberSets;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CartGameDTO) {
      CartGameDTO that = (CartGameDTO) o;
      // Every field is compared with a null-aware test because none is required.
      return (this.gameOffer == null ? that.getGameOffer() == null : this.gameOffer.equals(that.getGameOffer()))
           && (this.entryCount == null ? that.getQuantity() == null : this.entryCount.equals(that.getQuantity()))
           && (this.numberSets == null ? that.getSelections() == null : this.numberSets.equals(that.getSelections()));
    }
    return false;
  }

  @Override
  public String getGameOffer() {
    return gameOffer;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (gameOffer == null) ? 0 : this.gameOffer.hashCode();
    h *= 1000003;
    h ^= (entryCount == null) ? 0 : this.entryCount.hashCode();
    h *= 1000003;
    h ^= (numberSets == null) ? 0 : this.numberSets.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Uses the field names, so the text output says entryCount and numberSets where the accessors
    // say quantity and selections.
    return "CartGameDTO{"
        + "gameOffer=" + gameOffer + ", "
        + "entryCount=" + entryCount + ", "
        + "numberSets=" + numberSets
        + "}";
  }

  /**
   * Private, so instances come only from the nested builder's build().
   */
  private AutoValue_CartGameDTO(
      String gameOffer,
      Integer entryCount,
      ImmutableMap<String, ImmutableList<Integer>> numberSets) {
    this.gameOffer = gameOffer;
    this.entryCount = entryCount;
    this.numberSets = numberSets;
  }

  static final class CartGameDTOBuilderImpl extends Builder {
    private String gameOffer;
    private Integer entryCount;
    private ImmutableMap<String, ImmutableList<Integer>> numberSets;

    CartGameDTOBuilderImpl() {
    }

    @Override
    public Builder setQuantity(Integer quantity) {
      this.entryCount = quantity;
      return this;
    }

    @Override
    public Builder setGameOffer(String gameOffer) {
      this.gameOffer = gameOffer;
      return this;
    }

    @Override
    public Builder setSelections(ImmutableMap<String, ImmutableList<Integer>> selections) {
      this.numberSets = selections;
      return this;
    }

    @Override
    public CartGameDTO build() {
      // Passes the three values through unchecked, so a builder with nothing set yields an
      // instance whose getters all return null.
      return new AutoValue_CartGameDTO(
          this.gameOffer,
          this.entryCount,
          this.numberSets);
    }
  }

}
