package com.solrenix.services.dto.event;

/**
 * Values for FeedbackEventDTO's source, which its adapter requires to be non-null.
 */
@g.c.a.a.a.a
public enum FeedbackSource {
    Receipt,
    ReceiptSocial,
    Feedback,
    NavBar,
    Unknown
}
