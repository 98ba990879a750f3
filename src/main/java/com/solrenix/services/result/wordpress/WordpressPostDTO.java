package com.solrenix.services.result.wordpress;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.solrenix.util.networking.MimeTypeUtils;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * The JSON adapter builds CachedWordpressPostDTO instances, whose lastImageUrl scan runs only
 * once.
 */
@JsonClass(generateAdapter = true)
public abstract class WordpressPostDTO {

    @Json(name = "url") public abstract String getBlogPostLink();

    @Json(name = "title") public abstract String getTitle();

    @Json(name = "excerpt") public abstract String getExcerptHTML();

    @Json(name = "attachments") public abstract List<WordpressPostAttachment> getAttachments();

  /**
   * Convenience method to get Spanned excerpt, parsed from the excerpt HTML string.
   * @return parsed HTML excerpt to Spanned
   */
    public Spanned excerptSpanned() {
        // Parses on every call; the result is not kept.
        return HtmlCompat.fromHtml(getExcerptHTML(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

  /**
   * Convenience method to get the spanned post title.
   * @return Parsed title
   */
    public Spanned titleSpanned() {
        return HtmlCompat.fromHtml(getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Scans from the end and returns the url of the last attachment MimeTypeUtils reports as an
     * image. Returns null when attachments are null, empty or contain no image.
     */
    public String lastImageUrl() {
        if (getAttachments() != null) {
            for (int i=getAttachments().size()-1; i >= 0; i--) {
                WordpressPostAttachment attachment = getAttachments().get(i);
                if (MimeTypeUtils.isImage(attachment.getMimeType())) {
                    return attachment.getUrl();
                }
            }
        }
        return null;
    }

}
