/*
 * Immutable wrapper around the required posts list of a tag response, with equality and hashing
 * handed to the list.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.Json;

import java.util.List;

final class AutoValue_WordpressTagResult extends WordpressTagResult {

  private final List<WordpressPostDTO> posts;

  AutoValue_WordpressTagResult(
      List<WordpressPostDTO> posts) {
    // A null list is rejected here, but an empty list is accepted.
    if (posts == null) {
      throw new NullPointerException("Null posts");
    }
    this.posts = posts;
  }

  @Json(name = "posts")
  @Override
  public List<WordpressPostDTO> getPosts() {
    return posts;
  }

  @Override
  public String toString() {
    return "WordpressTagResult{"
        + "posts=" + posts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordpressTagResult) {
      WordpressTagResult that = (WordpressTagResult) o;
      return this.posts.equals(that.getPosts());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For an empty posts list, whose hash is 1, this yields 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= posts.hashCode();
    return h$;
  }

}
