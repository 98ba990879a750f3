/*
 * Carries the texts, a countdown Date and the link strings of an offer info object; all six are
 * optional. The getters' @Json annotations set the JSON keys, including the snake_case "link_text"
 * and "deep_link". The nested SuspendedProductOfferInfoBuilder gathers values through chained
 * setters, each returning the builder. Its build() passes them in constructor order to
 * AutoValue_SuspendedProductOfferInfoDTO. equals, hashCode and toString cover the same six fields
 * in the same order.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

import java.util.Date;

abstract class $AutoValue_SuspendedProductOfferInfoDTO extends SuspendedProductOfferInfoDTO {
  private final String title;

  private final String description;

  /**
   * Compared with Date.equals, so two countdowns match only when they hold the same millisecond.
   */
  private final Date countdown;

  private final String link;

  private final String linkText;

  private final String deepLink;

  /**
   * No argument is checked, so each field may hold null. The parameter order here must match the
   * order in which build() passes the values.
   */
  $AutoValue_SuspendedProductOfferInfoDTO(
      String title,
      String description,
      Date countdown,
      String link,
      String linkText,
      String deepLink) {
    this.title = title;
    this.description = description;
    this.countdown = countdown;
    this.link = link;
    this.linkText = linkText;
    this.deepLink = deepLink;
  }

  @Json(name = "title")
  @Override
  public String getTitle() {
    return title;
  }

  @Json(name = "description")
  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "countdown")
  @Override
  public Date getCountdown() {
    return countdown;
  }

  @Json(name = "link")
  @Override
  public String getLink() {
    return link;
  }

  @Json(name = "link_text")
  @Override
  public String getLinkText() {
    return linkText;
  }

  @Json(name = "deep_link")
  @Override
  public String getDeepLink() {
    return deepLink;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SuspendedProductOfferInfoDTO) {
      SuspendedProductOfferInfoDTO that = (SuspendedProductOfferInfoDTO) o;
      // Each field uses the null-safe pattern: null matches only null, and otherwise equals
      // decides. All six fields must match for the result to be true.
      return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.countdown == null ? that.getCountdown() == null : this.countdown.equals(that.getCountdown()))
           && (this.link == null ? that.getLink() == null : this.link.equals(that.getLink()))
           && (this.linkText == null ? that.getLinkText() == null : this.linkText.equals(that.getLinkText()))
           && (this.deepLink == null ? that.getDeepLink() == null : this.deepLink.equals(that.getDeepLink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, using
    // 0 for null. The overflow of int wraps silently, which keeps the result within int.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (countdown == null) ? 0 : countdown.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    h *= 1000003;
    h ^= (linkText == null) ? 0 : linkText.hashCode();
    h *= 1000003;
    h ^= (deepLink == null) ? 0 : deepLink.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SuspendedProductOfferInfoDTO{"
        + "title=" + title
        + ", description=" + description
        + ", countdown=" + countdown
        + ", link=" + link
        + ", linkText=" + linkText
        + ", deepLink=" + deepLink
        + "}";
  }

  /**
   * Mutable and without defaults. A setter that is never called leaves its field null in the built
   * object, and calling a setter twice keeps the last value.
   */
  static class SuspendedProductOfferInfoBuilder extends SuspendedProductOfferInfoDTO.Builder {
    private String title;
    private String description;
    private Date countdown;
    private String link;
    private String linkText;
    private String deepLink;
    SuspendedProductOfferInfoBuilder() {
    }
    @Override
    public SuspendedProductOfferInfoDTO.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public SuspendedProductOfferInfoDTO.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public SuspendedProductOfferInfoDTO.Builder setCountdown(Date countdown) {
      this.countdown = countdown;
      return this;
    }
    @Override
    public SuspendedProductOfferInfoDTO.Builder setLink(String link) {
      this.link = link;
      return this;
    }
    @Override
    public SuspendedProductOfferInfoDTO.Builder setLinkText(String linkText) {
      this.linkText = linkText;
      return this;
    }
    @Override
    public SuspendedProductOfferInfoDTO.Builder setDeepLink(String deepLink) {
      this.deepLink = deepLink;
      return this;
    }
    @Override
    public SuspendedProductOfferInfoDTO build() {
      // Each call builds a new instance from the builder's current state, so the builder can be
      // reused after changing a single field.
      return new AutoValue_SuspendedProductOfferInfoDTO(
          this.title,
          this.description,
          this.countdown,
          this.link,
          this.linkText,
          this.deepLink);
    }
  }

}
