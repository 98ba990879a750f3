/*
 * Holds the six attribution strings of an AttributionData in final fields and gives the type value
 * behaviour: accessors return the fields, and toString, equals and hashCode each cover all six in
 * the same order. The nested Builder collects values through chained setters, and autoBuild hands
 * them to the AutoValue_AttributionData constructor. AttributionData.Builder.build sets a random
 * sessionUUID just before autoBuild. Equality includes sessionUUID, so two objects built
 * separately with identical UTM values are unequal.
 */
package com.solrenix.jumbolottolibrary.utils;

abstract class $AutoValue_AttributionData extends AttributionData {

  private final String source;
  private final String medium;
  private final String campaign;
  private final String term;
  private final String content;
  private final String sessionUUID;

  /**
   * Each argument may be null and is stored as given; equals and hashCode treat null as a value of
   * its own rather than rejecting it.
   */
  $AutoValue_AttributionData(
      String source,
      String medium,
      String campaign,
      String term,
      String content,
      String sessionUUID) {
    this.source = source;
    this.medium = medium;
    this.campaign = campaign;
    this.term = term;
    this.content = content;
    this.sessionUUID = sessionUUID;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String medium() {
    return medium;
  }

  @Override
  public String campaign() {
    return campaign;
  }

  @Override
  public String term() {
    return term;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public String sessionUUID() {
    return sessionUUID;
  }

  @Override
  public String toString() {
    return "AttributionData{"
        + "source=" + source + ", "
        + "medium=" + medium + ", "
        + "campaign=" + campaign + ", "
        + "term=" + term + ", "
        + "content=" + content + ", "
        + "sessionUUID=" + sessionUUID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttributionData) {
      AttributionData that = (AttributionData) o;
      // Compares through the other object's accessors, so it works against any AttributionData
      // subclass; a null field matches only null. Because sessionUUID is included, copies from
      // separate build() calls never match unless the same UUID was set.
      return (this.source == null ? that.source() == null : this.source.equals(that.source()))
           && (this.medium == null ? that.medium() == null : this.medium.equals(that.medium()))
           && (this.campaign == null ? that.campaign() == null : this.campaign.equals(that.campaign()))
           && (this.term == null ? that.term() == null : this.term.equals(that.term()))
           && (this.content == null ? that.content() == null : this.content.equals(that.content()))
           && (this.sessionUUID == null ? that.sessionUUID() == null : this.sessionUUID.equals(that.sessionUUID()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, or 0
    // for null. It uses the same fields as equals, so equal objects hash alike; int overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (source == null) ? 0 : this.source.hashCode();
    h *= 1000003;
    h ^= (medium == null) ? 0 : this.medium.hashCode();
    h *= 1000003;
    h ^= (campaign == null) ? 0 : this.campaign.hashCode();
    h *= 1000003;
    h ^= (term == null) ? 0 : this.term.hashCode();
    h *= 1000003;
    h ^= (content == null) ? 0 : this.content.hashCode();
    h *= 1000003;
    h ^= (sessionUUID == null) ? 0 : this.sessionUUID.hashCode();
    return h;
  }

  /**
   * Every field starts null, and a setter never called leaves it null in the built object.
   * Repeating a setter overwrites the value (last call wins); each setter returns this for
   * chaining.
   */
  static class Builder extends AttributionData.Builder {
    private String source;
    private String medium;
    private String campaign;
    private String term;
    private String content;
    private String sessionUUID;
    Builder() {
    }
    @Override
    public AttributionData.Builder setSource(String source) {
      this.source = source;
      return this;
    }
    @Override
    public AttributionData.Builder setMedium(String medium) {
      this.medium = medium;
      return this;
    }
    @Override
    public AttributionData.Builder setCampaign(String campaign) {
      this.campaign = campaign;
      return this;
    }
    @Override
    public AttributionData.Builder setTerm(String term) {
      this.term = term;
      return this;
    }
    @Override
    public AttributionData.Builder setContent(String content) {
      this.content = content;
      return this;
    }
    /**
     * Package-private, matching the abstract declaration, so outside code cannot choose the UUID;
     * build() calls it.
     */
    @Override
    AttributionData.Builder setSessionUUID(String sessionUUID) {
      this.sessionUUID = sessionUUID;
      return this;
    }
    @Override
    AttributionData autoBuild() {
      // Argument order must match the constructor's parameter order. All six are Strings, so
      // swapping two would compile and silently mix up the fields.
      return new AutoValue_AttributionData(
          this.source,
          this.medium,
          this.campaign,
          this.term,
          this.content,
          this.sessionUUID);
    }
  }

}
