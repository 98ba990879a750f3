/*
 * Converts LotteryDTO objects to and from JSON objects with Moshi, using a separate String or
 * Boolean delegate adapter for each of the ten fields, all built once in the constructor. Reading
 * walks the object's keys, matches each against NAMES and stores the decoded value in a local that
 * starts null, then builds the result from all ten locals. Writing always emits "id" and emits
 * every other key only when its getter returns non-null, so a field that is absent and one that is
 * null come back out the same way.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class LotteryDTOJsonAdapter extends JsonAdapter<LotteryDTO> {

  /**
   * Key order fixes the index selectName returns, so each position must match its case in
   * fromJson, with 0 for "id" through 9 for "play_url"; the JSON uses snake case for icon_url and
   * play_url.
   */
  private static final String[] NAMES = new String[]{"id", "name", "desc", "how", "what", "when", "multidraw", "type", "icon_url", "play_url"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> idAdapter;

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<String> descAdapter;

  private final JsonAdapter<String> howAdapter;

  private final JsonAdapter<String> whatAdapter;

  private final JsonAdapter<String> whenAdapter;

  private final JsonAdapter<Boolean> multidrawAdapter;

  private final JsonAdapter<String> typeAdapter;

  private final JsonAdapter<String> iconURLAdapter;

  private final JsonAdapter<String> playURLAdapter;

  public LotteryDTOJsonAdapter(Moshi moshi) {
    // Only id uses nonNull, so an explicit JSON null for "id", or a null getId() when writing,
    // throws a JsonDataException instead of passing through.
    idAdapter = moshi.adapter(String.class).nonNull();
    // nullSafe lets each of the remaining fields read a JSON null as a Java null.
    nameAdapter = moshi.adapter(String.class).nullSafe();
    descAdapter = moshi.adapter(String.class).nullSafe();
    howAdapter = moshi.adapter(String.class).nullSafe();
    whatAdapter = moshi.adapter(String.class).nullSafe();
    whenAdapter = moshi.adapter(String.class).nullSafe();
    multidrawAdapter = moshi.adapter(Boolean.class).nullSafe();
    typeAdapter = moshi.adapter(String.class).nullSafe();
    iconURLAdapter = moshi.adapter(String.class).nullSafe();
    playURLAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override public LotteryDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    String name = null;
    String desc = null;
    String how = null;
    String what = null;
    String when = null;
    Boolean multidraw = null;
    String type = null;
    String iconURL = null;
    String playURL = null;
    // Keys may arrive in any order; a repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (reader.hasNext()) { 
      switch (reader.selectName(OPTIONS)) {
        case 0:
          id = idAdapter.fromJson(reader);
          break;
        case 1:
          name = nameAdapter.fromJson(reader);
          break;
        case 2:
          desc = descAdapter.fromJson(reader);
          break;
        case 3:
          how = howAdapter.fromJson(reader);
          break;
        case 4:
          what = whatAdapter.fromJson(reader);
          break;
        case 5:
          when = whenAdapter.fromJson(reader);
          break;
        case 6:
          multidraw = multidrawAdapter.fromJson(reader);
          break;
        case 7:
          type = typeAdapter.fromJson(reader);
          break;
        case 8:
          iconURL = iconURLAdapter.fromJson(reader);
          break;
        case 9:
          playURL = playURLAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Any key missing from the input, "id" included, is still null here, since nonNull only
    // rejects a null that is actually present.
    return new AutoValue_LotteryDTO(
        id,
        name,
        desc,
        how,
        what,
        when,
        multidraw,
        type,
        iconURL,
        playURL);
  }

  @Override public void toJson(JsonWriter writer, LotteryDTO value) throws IOException {
    writer.beginObject();
    // Written before any null check, so id is the only key this method never omits.
    writer.name("id");
    idAdapter.toJson(writer, value.getId());
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    String desc = value.getDesc();
    if (desc != null) {
      writer.name("desc");
      descAdapter.toJson(writer, desc);
    }
    String how = value.getHow();
    if (how != null) {
      writer.name("how");
      howAdapter.toJson(writer, how);
    }
    String what = value.getWhat();
    if (what != null) {
      writer.name("what");
      whatAdapter.toJson(writer, what);
    }
    String when = value.getWhen();
    if (when != null) {
      writer.name("when");
      whenAdapter.toJson(writer, when);
    }
    // Boxed Boolean, so a multidraw that was absent from the JSON is left out on output rather
    // than written as false.
    Boolean multidraw = value.isMultidraw();
    if (multidraw != null) {
      writer.name("multidraw");
      multidrawAdapter.toJson(writer, multidraw);
    }
    String type = value.getType();
    if (type != null) {
      writer.name("type");
      typeAdapter.toJson(writer, type);
    }
    String iconURL = value.getIconURL();
    if (iconURL != null) {
      writer.name("icon_url");
      iconURLAdapter.toJson(writer, iconURL);
    }
    String playURL = value.getPlayURL();
    if (playURL != null) {
      writer.name("play_url");
      playURLAdapter.toJson(writer, playURL);
    }
    writer.endObject();
  }

  /**
   * Yields the fixed label "JsonAdapter(LotteryDTO)", the same for every instance.
   */
  @Override public String toString() {
    StringBuilder builder = new StringBuilder("JsonAdapter");
    builder.append('(').append("LotteryDTO").append(')');
    return builder.toString();
  }
}
