/*
 * Lists the recurring purchase types, and parses raw text through RecurringPurchaseTypeMapper.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum RecurringPurchaseType {
    Autoplay,
    Subscription,
    Favourite,
    Unknown;

    public static RecurringPurchaseType fromValue(String value) {
        // The mapper alone decides which constant unrecognised or null text becomes.
        return RecurringPurchaseTypeMapper.parse(value);
    }
}
