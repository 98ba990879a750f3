/*
 * Converts between a JSON object and an attachment value. Reading matches keys against a fixed
 * name table, collects the two strings and builds the value, while writing always emits both keys.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class WordpressPostAttachmentJsonAdapter extends JsonAdapter<WordpressPostAttachment> {

  private static final String[] NAMES = new String[] {"url", "mime_type"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> urlAdapter;

  private final JsonAdapter<String> mimeTypeAdapter;

  public WordpressPostAttachmentJsonAdapter(Moshi moshi) {
    // nonNull makes a JSON null for either field throw JsonDataException instead of yielding null.
    this.urlAdapter = moshi.adapter(String.class).nonNull();
    this.mimeTypeAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public WordpressPostAttachment fromJson(JsonReader reader) throws IOException {
    String url = null;
    String mimeType = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName gives the key's index in NAMES (0 for url, 1 for mime_type) or -1 for any other
      // key, which is skipped along with its value; a repeated key overwrites the earlier value.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          url = urlAdapter.fromJson(reader);
          break;
        case 1:
          mimeType = mimeTypeAdapter.fromJson(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // A key absent from the object leaves its local null, so this constructor throws
    // NullPointerException.
    WordpressPostAttachment result = new AutoValue_WordpressPostAttachment(url, mimeType);
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, WordpressPostAttachment value) throws IOException {
    writer.beginObject();
    writer.name("url");
    urlAdapter.toJson(writer, value.getUrl());
    writer.name("mime_type");
    mimeTypeAdapter.toJson(writer, value.getMimeType());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(WordpressPostAttachment)";
  }
}
