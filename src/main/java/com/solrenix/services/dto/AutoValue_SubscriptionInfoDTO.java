/*
 * Holds subscription info text: a header title, a header paragraph and a draw types title, all
 * three required. The constructor is private and does no checks, so instances come only through
 * the nested Builder. Its setters throw NullPointerException on null, and build() throws
 * IllegalStateException naming each of the three that was never set. Because of that, equals and
 * hashCode use all three fields without null guards.
 */
package com.solrenix.services.dto;

final class AutoValue_SubscriptionInfoDTO extends SubscriptionInfoDTO {

  private final String headerTitle;
  private final String headerParagraph;
  private final String drawTypesTitle;

  private AutoValue_SubscriptionInfoDTO(
      String headerTitle,
      String headerParagraph,
      String drawTypesTitle) {
    this.headerTitle = headerTitle;
    this.headerParagraph = headerParagraph;
    this.drawTypesTitle = drawTypesTitle;
  }

  /**
   * The JSON keys are header_title, header_paragraph and draw_types_title, the snake_case forms of
   * the property names.
   */
  @com.squareup.moshi.Json(name = "header_title")
  @Override
  public String getHeaderTitle() {
    return headerTitle;
  }

  @com.squareup.moshi.Json(name = "header_paragraph")
  @Override
  public String getHeaderParagraph() {
    return headerParagraph;
  }

  @com.squareup.moshi.Json(name = "draw_types_title")
  @Override
  public String getDrawTypesTitle() {
    return drawTypesTitle;
  }

  @Override
  public String toString() {
    return "SubscriptionInfoDTO{"
        + "headerTitle=" + headerTitle + ", "
        + "headerParagraph=" + headerParagraph + ", "
        + "drawTypesTitle=" + drawTypesTitle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubscriptionInfoDTO) {
      SubscriptionInfoDTO that = (SubscriptionInfoDTO) o;
      // This compares against any SubscriptionInfoDTO through its getters, so it also matches
      // other implementations that hold equal strings.
      return (this.headerTitle.equals(that.getHeaderTitle()))
           && (this.headerParagraph.equals(that.getHeaderParagraph()))
           && (this.drawTypesTitle.equals(that.getDrawTypesTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three titles in field order. For example, h is 1000003 after the first multiply
    // and then XORs in headerTitle's hash. Int overflow on the later multiplies wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.headerTitle.hashCode();
    h *= 1000003;
    h ^= this.headerParagraph.hashCode();
    h *= 1000003;
    h ^= this.drawTypesTitle.hashCode();
    return h;
  }

  /**
   * Each setter overwrites any earlier value. The builder keeps its values after build(), so it
   * can produce further equal instances.
   */
  static final class Builder extends SubscriptionInfoDTO.Builder {
    private String headerTitle;
    private String headerParagraph;
    private String drawTypesTitle;
    @Override
    public SubscriptionInfoDTO.Builder setHeaderTitle(String headerTitle) {
      if (headerTitle == null) {
        throw new NullPointerException("Null headerTitle");
      }
      this.headerTitle = headerTitle;
      return this;
    }
    @Override
    public SubscriptionInfoDTO.Builder setHeaderParagraph(String headerParagraph) {
      if (headerParagraph == null) {
        throw new NullPointerException("Null headerParagraph");
      }
      this.headerParagraph = headerParagraph;
      return this;
    }
    @Override
    public SubscriptionInfoDTO.Builder setDrawTypesTitle(String drawTypesTitle) {
      if (drawTypesTitle == null) {
        throw new NullPointerException("Null drawTypesTitle");
      }
      this.drawTypesTitle = drawTypesTitle;
      return this;
    }
    @Override
    public SubscriptionInfoDTO build() {
      // Checks run in field order, and each name carries its own leading space. With nothing set,
      // the message is "Missing required properties: headerTitle headerParagraph drawTypesTitle".
      String missing = "";
      if (this.headerTitle == null) {
        missing += " headerTitle";
      }
      if (this.headerParagraph == null) {
        missing += " headerParagraph";
      }
      if (this.drawTypesTitle == null) {
        missing += " drawTypesTitle";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SubscriptionInfoDTO(
          this.headerTitle,
          this.headerParagraph,
          this.drawTypesTitle);
    }
  }

}
