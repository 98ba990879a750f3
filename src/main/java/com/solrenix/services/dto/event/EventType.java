package com.solrenix.services.dto.event;

@g.c.a.a.a.a
public enum EventType {
    Feedback,
    /**
     * FeedbackEventDTO.create always sets Feedback.
     */
    Unknown;
}
