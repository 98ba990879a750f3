/*
 * Holds one parsed post as an immutable value where the link, title and excerpt HTML are required
 * and attachments may be null. The constructor rejects missing required fields, and the getters
 * tie each value to its JSON key for Moshi. equals, hashCode and toString are built from all four
 * values, and the class stays abstract so a subclass can add behaviour on top.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $AutoValue_WordpressPostDTO extends WordpressPostDTO {

  private final String blogPostLink;

  private final String title;

  private final String excerptHTML;

  private final List<WordpressPostAttachment> attachments;

  /**
   * Each required argument is checked before its field is set, so an instance never holds a null
   * link, title or excerpt, while a null attachments list is stored as is.
   */
  $AutoValue_WordpressPostDTO(
      String blogPostLink,
      String title,
      String excerptHTML,
      List<WordpressPostAttachment> attachments) {
    if (blogPostLink == null) {
      throw new NullPointerException("Null blogPostLink");
    }
    this.blogPostLink = blogPostLink;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (excerptHTML == null) {
      throw new NullPointerException("Null excerptHTML");
    }
    this.excerptHTML = excerptHTML;
    this.attachments = attachments;
  }

  @Json(name = "url")
  @Override
  public String getBlogPostLink() {
    return blogPostLink;
  }

  @Json(name = "title")
  @Override
  public String getTitle() {
    return title;
  }

  @Json(name = "excerpt")
  @Override
  public String getExcerptHTML() {
    return excerptHTML;
  }

  @Json(name = "attachments")
  @Override
  public List<WordpressPostAttachment> getAttachments() {
    return attachments;
  }

  @Override
  public String toString() {
    return "WordpressPostDTO{"
        + "blogPostLink=" + blogPostLink + ", "
        + "title=" + title + ", "
        + "excerptHTML=" + excerptHTML + ", "
        + "attachments=" + attachments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any WordpressPostDTO, so two posts with equal values match
    // whatever their subclass and whatever a subclass has cached.
    if (o instanceof WordpressPostDTO) {
      WordpressPostDTO that = (WordpressPostDTO) o;
      return this.blogPostLink.equals(that.getBlogPostLink())
          && this.title.equals(that.getTitle())
          && this.excerptHTML.equals(that.getExcerptHTML())
          && (this.attachments == null ? that.getAttachments() == null : this.attachments.equals(that.getAttachments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= blogPostLink.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= excerptHTML.hashCode();
    h$ *= 1000003;
    // Null attachments add 0 here, which agrees with equals treating two null lists as equal.
    h$ ^= (attachments == null) ? 0 : attachments.hashCode();
    return h$;
  }

}
