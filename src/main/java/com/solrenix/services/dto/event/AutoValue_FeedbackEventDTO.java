/*
 * Represents one feedback event as an immutable value holding its type, name, category, client
 * information, rating, comment and source, plus the optional email and variant. The constructor
 * requires the first seven, throws NullPointerException for the first null in that order, and
 * stores email and variant as given. equals and hashCode cover all nine fields. The
 * clientInformation step recurses into ClientInformationDTO and its nested platform, device and
 * environment values, so two events are equal only if those whole trees match.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.Json;

final class AutoValue_FeedbackEventDTO extends FeedbackEventDTO {

  private final EventType eventType;

  private final String name;

  private final String category;

  private final ClientInformationDTO clientInformation;

  private final FeedbackRating rating;

  private final String comment;

  private final FeedbackSource source;

  private final String email;

  private final String variant;

  /**
   * Because checks stop at the first failure, a call with every argument null reports only "Null
   * eventType".
   */
  AutoValue_FeedbackEventDTO(
      EventType eventType,
      String name,
      String category,
      ClientInformationDTO clientInformation,
      FeedbackRating rating,
      String comment,
      FeedbackSource source,
      String email,
      String variant) {
    if (eventType == null) {
      throw new NullPointerException("Null eventType");
    }
    this.eventType = eventType;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (clientInformation == null) {
      throw new NullPointerException("Null clientInformation");
    }
    this.clientInformation = clientInformation;
    if (rating == null) {
      throw new NullPointerException("Null rating");
    }
    this.rating = rating;
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    this.email = email;
    this.variant = variant;
  }

  /**
   * JSON keys are snake_case where the field name has two words, such as event_type and
   * client_information.
   */
  @Json(name = "event_type")
  @Override
  public EventType getEventType() {
    return eventType;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "category")
  @Override
  public String getCategory() {
    return category;
  }

  @Json(name = "client_information")
  @Override
  public ClientInformationDTO getClientInformation() {
    return clientInformation;
  }

  @Json(name = "rating")
  @Override
  public FeedbackRating getRating() {
    return rating;
  }

  @Json(name = "comment")
  @Override
  public String getComment() {
    return comment;
  }

  @Json(name = "source")
  @Override
  public FeedbackSource getSource() {
    return source;
  }

  @Json(name = "email")
  @Override
  public String getEmail() {
    return email;
  }

  @Json(name = "variant")
  @Override
  public String getVariant() {
    return variant;
  }

  @Override
  public String toString() {
    // The text includes the comment and email as stored.
    return "FeedbackEventDTO{"
        + "eventType=" + eventType + ", "
        + "name=" + name + ", "
        + "category=" + category + ", "
        + "clientInformation=" + clientInformation + ", "
        + "rating=" + rating + ", "
        + "comment=" + comment + ", "
        + "source=" + source + ", "
        + "email=" + email + ", "
        + "variant=" + variant
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FeedbackEventDTO implementation; seven fields compare directly because the
    // constructor forbids null, and the last two compare with a null guard.
    if (o instanceof FeedbackEventDTO) {
      FeedbackEventDTO that = (FeedbackEventDTO) o;
      return (this.eventType.equals(that.getEventType()))
          && (this.name.equals(that.getName()))
          && (this.category.equals(that.getCategory()))
          && (this.clientInformation.equals(that.getClientInformation()))
          && (this.rating.equals(that.getRating()))
          && (this.comment.equals(that.getComment()))
          && (this.source.equals(that.getSource()))
          && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
          && ((this.variant == null) ? (that.getVariant() == null) : this.variant.equals(that.getVariant()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.eventType.hashCode();
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.category.hashCode();
    h$ *= 1000003;
    // Hashes the whole nested client information tree, so this step costs more than the plain
    // string fields.
    h$ ^= this.clientInformation.hashCode();
    h$ *= 1000003;
    h$ ^= this.rating.hashCode();
    h$ *= 1000003;
    h$ ^= this.comment.hashCode();
    h$ *= 1000003;
    h$ ^= this.source.hashCode();
    h$ *= 1000003;
    // A null email or variant XORs in 0.
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (variant == null) ? 0 : this.variant.hashCode();
    return h$;
  }

}
