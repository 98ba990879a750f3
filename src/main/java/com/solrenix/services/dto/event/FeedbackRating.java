package com.solrenix.services.dto.event;

/**
 * Values for FeedbackEventDTO's rating, which its adapter requires to be non-null.
 */
@g.c.a.a.a.a
public enum FeedbackRating {
    Satisfied,
    Neutral,
    NotSatisfied,
    Unknown
}
