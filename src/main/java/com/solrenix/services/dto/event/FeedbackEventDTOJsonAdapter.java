/*
 * Moshi adapter that turns FeedbackEventDTO into a flat JSON object, with the shared event keys
 * followed by the feedback keys, and reads it back. Nested client_information goes through the
 * ClientInformationDTO adapter from the same Moshi instance, and enum values go through the
 * adapters Moshi supplies for those enums. Writing always emits the seven required keys in a fixed
 * order and adds email and variant only when they are set.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class FeedbackEventDTOJsonAdapter extends JsonAdapter<FeedbackEventDTO> {
  private final JsonAdapter<EventType> eventTypeAdapter;

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<String> categoryAdapter;

  private final JsonAdapter<ClientInformationDTO> clientInformationAdapter;

  private final JsonAdapter<FeedbackRating> ratingAdapter;

  private final JsonAdapter<String> commentAdapter;

  private final JsonAdapter<FeedbackSource> sourceAdapter;

  private final JsonAdapter<String> emailAdapter;

  private final JsonAdapter<String> variantAdapter;

  /**
   * Each name's position is its switch case in fromJson, so 0 is event_type and 8 is variant; keep
   * both in step when adding a field.
   */
  private static final String[] NAMES = { "event_type", "name", "category", "client_information", "rating", "comment", "source", "email", "variant" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public FeedbackEventDTOJsonAdapter(Moshi moshi) {

    // The seven adapters built with nonNull throw JsonDataException on a JSON null while reading
    // and on a null field while writing.
    this.eventTypeAdapter = moshi.adapter(EventType.class).nonNull();

    this.nameAdapter = moshi.adapter(String.class).nonNull();

    this.categoryAdapter = moshi.adapter(String.class).nonNull();

    this.clientInformationAdapter = moshi.adapter(ClientInformationDTO.class).nonNull();

    this.ratingAdapter = moshi.adapter(FeedbackRating.class).nonNull();

    this.commentAdapter = moshi.adapter(String.class).nonNull();

    this.sourceAdapter = moshi.adapter(FeedbackSource.class).nonNull();

    // email and variant use nullSafe, so a JSON null reads as null and those keys are optional.
    this.emailAdapter = moshi.adapter(String.class).nullSafe();

    this.variantAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public FeedbackEventDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    EventType eventType = null;
    String name = null;
    String category = null;
    ClientInformationDTO clientInformation = null;
    FeedbackRating rating = null;
    String comment = null;
    FeedbackSource source = null;
    String email = null;
    String variant = null;
    while (reader.hasNext()) {
      // A key not in NAMES returns -1 and its value is skipped, so extra keys in the input are
      // tolerated. A repeated key keeps its last value, and a missing key leaves its local null.
      int selected = reader.selectName(OPTIONS);
      switch (selected) {
        case 0:
          // The event type is taken from the input rather than forced to Feedback as create does,
          // so any EventType in the JSON is kept.
          eventType = this.eventTypeAdapter.fromJson(reader);
          break;

        case 1:
          name = this.nameAdapter.fromJson(reader);
          break;

        case 2:
          category = this.categoryAdapter.fromJson(reader);
          break;

        case 3:
          clientInformation = this.clientInformationAdapter.fromJson(reader);
          break;

        case 4:
          rating = this.ratingAdapter.fromJson(reader);
          break;

        case 5:
          comment = this.commentAdapter.fromJson(reader);
          break;

        case 6:
          source = this.sourceAdapter.fromJson(reader);
          break;

        case 7:
          email = this.emailAdapter.fromJson(reader);
          break;

        case 8:
          variant = this.variantAdapter.fromJson(reader);
          break;

        case -1:
          reader.skipName();
          reader.skipValue();
          break;

        default:
          break;
      }
    }
    reader.endObject();
    // Arguments follow the same order that FeedbackEventDTO.create passes them: the inherited
    // fields first, then rating, comment, source, email and variant.
    return new AutoValue_FeedbackEventDTO(eventType, name, category, clientInformation, rating, comment, source, email, variant);
  }

  @Override
  public void toJson(JsonWriter writer, FeedbackEventDTO value) throws IOException {
    writer.beginObject();
    // The required keys are written without a null check; if any of them is null, the nonNull
    // adapter throws partway through and leaves the writer inside an unfinished object.
    writer.name("event_type");
    this.eventTypeAdapter.toJson(writer, value.getEventType());
    writer.name("name");
    this.nameAdapter.toJson(writer, value.getName());
    writer.name("category");
    this.categoryAdapter.toJson(writer, value.getCategory());
    writer.name("client_information");
    this.clientInformationAdapter.toJson(writer, value.getClientInformation());
    writer.name("rating");
    this.ratingAdapter.toJson(writer, value.getRating());
    writer.name("comment");
    this.commentAdapter.toJson(writer, value.getComment());
    writer.name("source");
    this.sourceAdapter.toJson(writer, value.getSource());
    // A null email or variant leaves the key out entirely instead of writing null.
    String email = value.getEmail();
    if (email != null) {
      writer.name("email");
      this.emailAdapter.toJson(writer, email);
    }
    String variant = value.getVariant();
    if (variant != null) {
      writer.name("variant");
      this.variantAdapter.toJson(writer, variant);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("FeedbackEventDTO").append(")").toString();
  }
}
