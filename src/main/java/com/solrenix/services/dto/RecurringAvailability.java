/*
 * Lists the recurring availability options, and parses incoming text through
 * RecurringAvailabilityMapper.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum RecurringAvailability {
    Optional,
    Never,
    Always,
    Unknown;

    public static RecurringAvailability fromValue(String value) {
        // What unrecognised or null text maps to is decided by the mapper, not by this enum.
        return RecurringAvailabilityMapper.parse(value);
    }
}
