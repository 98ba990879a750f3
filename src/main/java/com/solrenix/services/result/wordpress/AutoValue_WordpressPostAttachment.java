/*
 * Immutable attachment value with a required url and MIME type, both null-checked at construction,
 * with getters tied to the JSON keys url and mime_type and value-based equals and hashCode.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.Json;

final class AutoValue_WordpressPostAttachment extends WordpressPostAttachment {

  private final String url;

  private final String mimeType;

  AutoValue_WordpressPostAttachment(
      String url,
      String mimeType) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (mimeType == null) {
      throw new NullPointerException("Null mimeType");
    }
    this.mimeType = mimeType;
  }

  @Json(name = "url")
  @Override
  public String getUrl() {
    return url;
  }

  @Json(name = "mime_type")
  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String toString() {
    return "WordpressPostAttachment{"
        + "url=" + url + ", "
        + "mimeType=" + mimeType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordpressPostAttachment) {
      WordpressPostAttachment that = (WordpressPostAttachment) o;
      return this.url.equals(that.getUrl())
          && this.mimeType.equals(that.getMimeType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed as ((1000003 ^ url hash) * 1000003) ^ mimeType hash with int overflow
    // wrapping, so attachments that are equal under equals get the same result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    return h$;
  }

}
