/*
 * Four autoplay states: Active, Paused, Cancelled and Unknown.
 */
package com.solrenix.services.dto;

@app.json.annotation.JsonAdapterConfig
public enum AutoplayStatus {
    Active,

    Paused,

    Cancelled,

    Unknown
}
