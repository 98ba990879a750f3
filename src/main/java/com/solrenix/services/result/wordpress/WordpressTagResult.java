/*
 * Declares a tag response as a list of posts read from the JSON key posts.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class WordpressTagResult {

    @Json(name = "posts")
    public abstract List<WordpressPostDTO> getPosts();
}
