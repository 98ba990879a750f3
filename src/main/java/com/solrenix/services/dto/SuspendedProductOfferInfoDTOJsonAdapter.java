/*
 * Converts a suspended product offer between JSON objects and SuspendedProductOfferInfoDTO using
 * Moshi's streaming reader and writer. Reading matches each key against a fixed name table,
 * decodes the value with that field's delegate adapter and passes it to a builder, which is built
 * once the object closes. Writing emits only the fields whose getters return non-null, so an
 * absent key and a null value both read back as null. All six fields are optional in both
 * directions.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Date;

public final class SuspendedProductOfferInfoDTOJsonAdapter extends JsonAdapter<SuspendedProductOfferInfoDTO> {
  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("SuspendedProductOfferInfoDTO").append(")").toString();
  }

  /**
   * Positions in this array are the case labels in fromJson ("title" is 0, "deep_link" is 5), so
   * reordering or inserting a name means renumbering the switch.
   */
  private static final String[] NAMES = new String[] { "title", "description", "countdown", "link", "link_text", "deep_link" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> titleAdapter;

  private final JsonAdapter<String> descriptionAdapter;

  private final JsonAdapter<Date> countdownAdapter;

  private final JsonAdapter<String> linkAdapter;

  private final JsonAdapter<String> linkTextAdapter;

  private final JsonAdapter<String> deepLinkAdapter;

  public SuspendedProductOfferInfoDTOJsonAdapter(Moshi moshi) {
    titleAdapter = moshi.adapter(String.class).nullSafe();
    descriptionAdapter = moshi.adapter(String.class).nullSafe();
    // Dates use whatever format the adapter that the supplied Moshi instance provides for Date
    // produces; nullSafe passes a JSON null through as a Java null.
    countdownAdapter = moshi.adapter(Date.class).nullSafe();
    linkAdapter = moshi.adapter(String.class).nullSafe();
    linkTextAdapter = moshi.adapter(String.class).nullSafe();
    deepLinkAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public SuspendedProductOfferInfoDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    SuspendedProductOfferInfoDTO.Builder builder = new $AutoValue_SuspendedProductOfferInfoDTO.SuspendedProductOfferInfoBuilder();
    // A repeated key calls the same setter again, so the builder receives the later value last.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          builder.setTitle(titleAdapter.fromJson(reader));
          break;
        }
        case 1: {
          builder.setDescription(descriptionAdapter.fromJson(reader));
          break;
        }
        case 2: {
          builder.setCountdown(countdownAdapter.fromJson(reader));
          break;
        }
        case 3: {
          builder.setLink(linkAdapter.fromJson(reader));
          break;
        }
        case 4: {
          builder.setLinkText(linkTextAdapter.fromJson(reader));
          break;
        }
        case 5: {
          builder.setDeepLink(deepLinkAdapter.fromJson(reader));
          break;
        }
        // selectName returns -1 without consuming an unknown key, so the name must be skipped
        // before its value; this lets unrecognised fields pass without failing the parse.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    return builder.build();
  }

  @Override
  public void toJson(JsonWriter writer, SuspendedProductOfferInfoDTO dto) throws java.io.IOException {
    writer.beginObject();
    String title = dto.getTitle();
    if (title != null) {
      writer.name("title");
      titleAdapter.toJson(writer, title);
    }
    String description = dto.getDescription();
    if (description != null) {
      writer.name("description");
      descriptionAdapter.toJson(writer, description);
    }
    Date countdown = dto.getCountdown();
    if (countdown != null) {
      writer.name("countdown");
      countdownAdapter.toJson(writer, countdown);
    }
    String link = dto.getLink();
    if (link != null) {
      writer.name("link");
      linkAdapter.toJson(writer, link);
    }
    String linkText = dto.getLinkText();
    if (linkText != null) {
      writer.name("link_text");
      linkTextAdapter.toJson(writer, linkText);
    }
    String deepLink = dto.getDeepLink();
    if (deepLink != null) {
      writer.name("deep_link");
      deepLinkAdapter.toJson(writer, deepLink);
    }
    writer.endObject();
  }
}
