/*
 * Holds a game type's key, description, name and offer list, with only key required, and pairs it
 * with a mutable builder. toBuilder copies an existing value's four fields into a GameTypeBuilder.
 * The setters then change that copy, and build checks key before passing all four values to
 * AutoValue_GameTypeDTO. The offer list, keyed game_offers in JSON, is reached only through the
 * protected getter and setter.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

@SuppressWarnings("ConstantConditions")
abstract class $AutoValue_GameTypeDTO extends GameTypeDTO {

  private final String key;

  private final String description;

  private final String name;

  private final ImmutableList<OfferDTO> offersInternal;

  $AutoValue_GameTypeDTO(
      String key,
      String description,
      String name,
      ImmutableList<OfferDTO> offersInternal) {
    // The constructor enforces the same key rule as setKey and build, so a null key is refused on
    // every path.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.description = description;
    this.name = name;
    this.offersInternal = offersInternal;
  }

  @Json(name = "key")
  @Override
  public String getKey() {
    return key;
  }

  @Json(name = "description")
  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "game_offers")
  @Override
  protected ImmutableList<OfferDTO> getOffersInternal() {
    return offersInternal;
  }

  @Override
  public String toString() {
    return "GameTypeDTO{"
        + "key=" + key + ", "
        + "description=" + description + ", "
        + "name=" + name + ", "
        + "offersInternal=" + offersInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameTypeDTO) {
      GameTypeDTO that = (GameTypeDTO) o;
      return (this.key.equals(that.getKey()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.offersInternal == null ? that.getOffersInternal() == null : this.offersInternal.equals(that.getOffersInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.offersInternal == null) ? 0 : this.offersInternal.hashCode();
    return h;
  }

  @Override
  public GameTypeDTO.Builder toBuilder() {
    // A fresh builder is created on each call and holds its own copies of the references. Setting
    // values on it leaves this instance, whose fields are final, unchanged.
    return new GameTypeBuilder(this);
  }

  static class GameTypeBuilder extends GameTypeDTO.Builder {
    private String key;
    private String description;
    private String name;
    private ImmutableList<OfferDTO> offersInternal;
    /**
     * The no-argument constructor leaves all four fields null, so build fails unless setKey is
     * called first.
     */
    GameTypeBuilder() {
    }
    /**
     * The copying constructor reads the source through its getters, so it works for any
     * GameTypeDTO, not only this class.
     */
    private GameTypeBuilder(GameTypeDTO source) {
      this.key = source.getKey();
      this.description = source.getDescription();
      this.name = source.getName();
      this.offersInternal = source.getOffersInternal();
    }
    @Override
    public GameTypeDTO.Builder setKey(String key) {
      // setKey rejects null immediately, so the check in build only catches a key that was never
      // set at all.
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }
    @Override
    public GameTypeDTO.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public GameTypeDTO.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    protected GameTypeDTO.Builder setOffersInternal(ImmutableList<OfferDTO> offersInternal) {
      this.offersInternal = offersInternal;
      return this;
    }
    @Override
    public GameTypeDTO build() {
      // build collects the names of unset required properties before throwing. key is the only
      // required one here, so the message reads "Missing required properties: key", and it is an
      // IllegalStateException rather than a NullPointerException.
      String missing = "";
      if (this.key == null) {
        missing += " key";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The four values are passed in the constructor's parameter order. The constructor repeats
      // the key null check.
      return new AutoValue_GameTypeDTO(
          this.key,
          this.description,
          this.name,
          this.offersInternal);
    }
  }

}
