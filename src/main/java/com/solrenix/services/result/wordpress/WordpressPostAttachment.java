/*
 * Declares the attachment shape for Moshi, a url and MIME type read from url and mime_type.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class WordpressPostAttachment {

    @Json(name = "url")
    public abstract String getUrl();

    @Json(name = "mime_type")
    public abstract String getMimeType();
}
