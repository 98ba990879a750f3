/*
 * Event kinds; FeedbackEventDTO.create always sets Feedback.
 */
package com.solrenix.services.dto.event;

@app.json.annotation.JsonAdapterConfig
public enum EventType {
    Feedback,
    Unknown;
}
