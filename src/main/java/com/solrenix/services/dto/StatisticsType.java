/*
 * Names the statistic kinds, with Unknown as the remaining case.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum StatisticsType {
    NumberFrequency,
    TimeSinceLastDrawn,
    Unknown
}
