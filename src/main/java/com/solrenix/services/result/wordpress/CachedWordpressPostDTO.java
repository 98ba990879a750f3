/*
 * Adds a memo for lastImageUrl to the post value and is the type the post JSON adapter builds.
 */
package com.solrenix.services.result.wordpress;

import java.util.List;

final class CachedWordpressPostDTO extends $AutoValue_WordpressPostDTO {

  private transient volatile boolean imageUrlCached;

  private transient volatile String cachedImageUrl;

  CachedWordpressPostDTO(
          String blogPostLink,
          String title,
          String excerptHTML,
          List<WordpressPostAttachment> attachments) {
    super(blogPostLink, title, excerptHTML, attachments);
  }

  // Lazily computes and caches the last image attachment url
  @Override
  public String lastImageUrl() {
    if (!imageUrlCached) {
      synchronized (this) {
        // Rechecks under the lock so only one thread scans, and writes the url before the volatile
        // flag so a reader seeing true also sees it, with null results cached too.
        if (!imageUrlCached) {
          cachedImageUrl = super.lastImageUrl();
          imageUrlCached = true;
        }
      }
    }
    return cachedImageUrl;
  }
}
