/*
 * Reads and writes a post as a JSON object with keys url, title, excerpt and attachments. Reading
 * walks the object once, sends each known key to its field adapter and skips the rest, then builds
 * a CachedWordpressPostDTO so parsed posts memoise their image url. Writing always emits the three
 * strings and emits attachments only when the list is present.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

public final class WordpressPostDTOJsonAdapter extends JsonAdapter<WordpressPostDTO> {

  private static final String[] NAMES = new String[] {"url", "title", "excerpt", "attachments"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> blogPostLinkAdapter;

  private final JsonAdapter<String> titleAdapter;

  private final JsonAdapter<String> excerptHTMLAdapter;

  private final JsonAdapter<List<WordpressPostAttachment>> attachmentsAdapter;

  public WordpressPostDTOJsonAdapter(Moshi moshi) {
    this.blogPostLinkAdapter = moshi.adapter(String.class).nonNull();
    this.titleAdapter = moshi.adapter(String.class).nonNull();
    this.excerptHTMLAdapter = moshi.adapter(String.class).nonNull();
    // Unlike the string adapters, nullSafe lets a JSON null for attachments come back as a null
    // list, which matches the nullable field.
    this.attachmentsAdapter = moshi.<List<WordpressPostAttachment>>adapter(Types.newParameterizedType(List.class, WordpressPostAttachment.class)).nullSafe();
  }

  @Override
  public WordpressPostDTO fromJson(JsonReader reader) throws IOException {
    String blogPostLink = null;
    String title = null;
    String excerptHTML = null;
    List<WordpressPostAttachment> attachments = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          blogPostLink = blogPostLinkAdapter.fromJson(reader);
          break;
        case 1:
          title = titleAdapter.fromJson(reader);
          break;
        case 2:
          excerptHTML = excerptHTMLAdapter.fromJson(reader);
          break;
        case 3:
          attachments = attachmentsAdapter.fromJson(reader);
          break;
        // Unknown keys, index -1, are skipped by name and value so that extra keys do not stop
        // parsing.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // A missing url, title or excerpt stays null and makes this constructor throw
    // NullPointerException, while a missing attachments key is allowed.
    WordpressPostDTO result = new CachedWordpressPostDTO(blogPostLink, title, excerptHTML, attachments);
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, WordpressPostDTO value) throws IOException {
    writer.beginObject();
    writer.name("url");
    blogPostLinkAdapter.toJson(writer, value.getBlogPostLink());
    writer.name("title");
    titleAdapter.toJson(writer, value.getTitle());
    writer.name("excerpt");
    excerptHTMLAdapter.toJson(writer, value.getExcerptHTML());
    List<WordpressPostAttachment> attachments = value.getAttachments();
    // A null list is left out rather than written as null, and reading the object back still
    // yields null for it.
    if (attachments != null) {
      writer.name("attachments");
      attachmentsAdapter.toJson(writer, attachments);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(WordpressPostDTO)";
  }
}
