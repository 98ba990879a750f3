/*
 * Places feedback can come from, sent as a FeedbackEventDTO's source.
 */
package com.solrenix.services.dto.event;

@app.json.annotation.JsonAdapterConfig
public enum FeedbackSource {
    Receipt,
    ReceiptSocial,
    Feedback,
    NavBar,
    Unknown
}
