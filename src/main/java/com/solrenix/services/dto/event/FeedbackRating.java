/*
 * Rating values carried by a FeedbackEventDTO under the rating key.
 */
package com.solrenix.services.dto.event;

@app.json.annotation.JsonAdapterConfig
public enum FeedbackRating {
    Satisfied,
    Neutral,
    NotSatisfied,
    Unknown
}
