/*
 * Lists the five prize kinds; fromString hands parsing of raw strings to PrizeTypeMapper.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum PrizeType {
    Monetary,
    RepeatingMonetary,
    FreeGames,
    Generic,
    Unknown;

    public static PrizeType fromString(String s) {
        return PrizeTypeMapper.parse(s);
    }
}
