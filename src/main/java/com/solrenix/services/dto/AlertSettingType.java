package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

/**
 * Alert type for {@link AlertDTO} entity.
 */
@JsonAdapterConfig
public enum AlertSettingType
{
    /**
     * Reordering these constants changes their ordinal values.
     */
    DrawResults,
    TicketResults,
    JackpotResults,

    Unknown
}
