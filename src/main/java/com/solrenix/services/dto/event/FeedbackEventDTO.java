/*
 * Immutable feedback event that adds a rating, comment, source, optional email and variant to the
 * shared EventDTO fields. Its generated adapter writes it, and the EventDTO factory routes values
 * declared as EventDTO to that adapter.
 */
package com.solrenix.services.dto.event;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class FeedbackEventDTO extends EventDTO {

    @Json(name = "rating")
    public abstract FeedbackRating getRating();

    @Json(name = "comment")
    public abstract String getComment();

    @Json(name = "source")
    public abstract FeedbackSource getSource();

    @Json(name = "email")
    public abstract String getEmail();

    @Json(name = "variant")
    public abstract String getVariant();

    /**
     * The event type is fixed to Feedback, and the constructor takes the four inherited fields
     * first, then the feedback fields in getter order.
     */
    public static FeedbackEventDTO create(String name, String category, ClientInformationDTO clientInformationDTO, FeedbackRating rating, String comment, FeedbackSource source, String email, String variant) {
        return new AutoValue_FeedbackEventDTO(EventType.Feedback, name, category, clientInformationDTO, rating, comment, source, email, variant);
    }
}
