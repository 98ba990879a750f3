/*
 * Parses a tag response object by reading its posts array through a list adapter for
 * WordpressPostDTO and skipping other keys, and writes it back as a single posts key.
 */
package com.solrenix.services.result.wordpress;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

public final class WordpressTagResultJsonAdapter extends JsonAdapter<WordpressTagResult> {

  private static final String[] NAMES = new String[] {"posts"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<List<WordpressPostDTO>> postsAdapter;

  public WordpressTagResultJsonAdapter(Moshi moshi) {
    // nonNull rejects a JSON null posts value with JsonDataException, and each element goes
    // through the adapter Moshi supplies for WordpressPostDTO.
    this.postsAdapter = moshi.<List<WordpressPostDTO>>adapter(Types.newParameterizedType(List.class, WordpressPostDTO.class)).nonNull();
  }

  @Override
  public WordpressTagResult fromJson(JsonReader reader) throws IOException {
    List<WordpressPostDTO> posts = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          posts = postsAdapter.fromJson(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // If the object had no posts key, posts is still null here and this constructor throws
    // NullPointerException.
    WordpressTagResult result = new AutoValue_WordpressTagResult(posts);
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, WordpressTagResult value) throws IOException {
    writer.beginObject();
    writer.name("posts");
    postsAdapter.toJson(writer, value.getPosts());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(WordpressTagResult)";
  }
}
