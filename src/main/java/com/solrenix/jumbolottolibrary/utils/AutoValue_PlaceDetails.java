/*
 * Immutable place record with five required strings, built only through its Builder because the
 * constructor is private. Each setter rejects null at once, and build rejects any property left
 * unset, so an instance never holds a null field. equals and hashCode rely on that and call the
 * fields' methods without null checks. toBuilder starts a Builder from an existing instance, so a
 * changed copy can be made while the original stays as it is.
 */
package com.solrenix.jumbolottolibrary.utils;

final class AutoValue_PlaceDetails extends PlaceDetails {

  private final String placeName;
  private final String locality;
  private final String postCode;
  private final String countryShort;
  private final String stateShort;

  private AutoValue_PlaceDetails(
      String placeName,
      String locality,
      String postCode,
      String countryShort,
      String stateShort) {
    this.placeName = placeName;
    this.locality = locality;
    this.postCode = postCode;
    this.countryShort = countryShort;
    this.stateShort = stateShort;
  }

  @Override
  public String getPlaceName() {
    return placeName;
  }

  @Override
  public String getLocality() {
    return locality;
  }

  @Override
  public String getPostCode() {
    return postCode;
  }

  @Override
  public String getCountryShort() {
    return countryShort;
  }

  @Override
  public String getStateShort() {
    return stateShort;
  }

  @Override
  public String toString() {
    return "PlaceDetails{"
        + "placeName=" + placeName + ", "
        + "locality=" + locality + ", "
        + "postCode=" + postCode + ", "
        + "countryShort=" + countryShort + ", "
        + "stateShort=" + stateShort
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaceDetails) {
      PlaceDetails that = (PlaceDetails) o;
      // This side needs no null checks because every field is non-null; a null from the other
      // object's getter simply makes String.equals return false.
      return (this.placeName.equals(that.getPlaceName()))
           && (this.locality.equals(that.getLocality()))
           && (this.postCode.equals(that.getPostCode()))
           && (this.countryShort.equals(that.getCountryShort()))
           && (this.stateShort.equals(that.getStateShort()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by a fixed constant and then xors in that
    // field's hash; overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= placeName.hashCode();
    h$ *= 1000003;
    h$ ^= locality.hashCode();
    h$ *= 1000003;
    h$ ^= postCode.hashCode();
    h$ *= 1000003;
    h$ ^= countryShort.hashCode();
    h$ *= 1000003;
    h$ ^= stateShort.hashCode();
    return h$;
  }

  @Override
  PlaceDetails.Builder toBuilder() {
    // The new builder starts with all five values set, so build succeeds unless a setter is then
    // given null, and that throws instead.
    return new AutoValue_PlaceDetails.Builder(this);
  }

  /**
   * Fields start null and stay null until a setter runs. Here null means "not yet set", which is
   * what build checks.
   */
  static final class Builder extends PlaceDetails.Builder {
    private String placeName;
    private String locality;
    private String postCode;
    private String countryShort;
    private String stateShort;
    Builder() {
    }
    /**
     * Copies through getters, so it works for any PlaceDetails implementation.
     */
    private Builder(PlaceDetails source) {
      this.placeName = source.getPlaceName();
      this.locality = source.getLocality();
      this.postCode = source.getPostCode();
      this.countryShort = source.getCountryShort();
      this.stateShort = source.getStateShort();
    }
    @Override
    public PlaceDetails.Builder setPlaceName(String placeName) {
      // Null is refused when it is set, with a NullPointerException naming the property, rather
      // than being caught later by build.
      if (placeName == null) {
        throw new NullPointerException("Null placeName");
      }
      this.placeName = placeName;
      return this;
    }
    @Override
    public PlaceDetails.Builder setLocality(String locality) {
      if (locality == null) {
        throw new NullPointerException("Null locality");
      }
      this.locality = locality;
      return this;
    }
    @Override
    public PlaceDetails.Builder setPostCode(String postCode) {
      if (postCode == null) {
        throw new NullPointerException("Null postCode");
      }
      this.postCode = postCode;
      return this;
    }
    @Override
    public PlaceDetails.Builder setCountryShort(String countryShort) {
      if (countryShort == null) {
        throw new NullPointerException("Null countryShort");
      }
      this.countryShort = countryShort;
      return this;
    }
    @Override
    public PlaceDetails.Builder setStateShort(String stateShort) {
      if (stateShort == null) {
        throw new NullPointerException("Null stateShort");
      }
      this.stateShort = stateShort;
      return this;
    }
    @Override
    public PlaceDetails build() {
      // Every missing name is collected before failing, so one exception reports all of them.
      // Example: with only placeName and locality set, the message is "Missing required
      // properties: postCode countryShort stateShort".
      String missing = "";
      if (this.placeName == null) {
        missing += " placeName";
      }
      if (this.locality == null) {
        missing += " locality";
      }
      if (this.postCode == null) {
        missing += " postCode";
      }
      if (this.countryShort == null) {
        missing += " countryShort";
      }
      if (this.stateShort == null) {
        missing += " stateShort";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PlaceDetails(
          this.placeName,
          this.locality,
          this.postCode,
          this.countryShort,
          this.stateShort);
    }
  }

}
