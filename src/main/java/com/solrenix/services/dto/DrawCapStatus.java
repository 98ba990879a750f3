/*
 * Enumerates three constants, UNKNOWN, DRAW_OPEN and DRAW_CAPPED, with no fields or methods.
 */
package com.solrenix.services.dto;

@app.json.annotation.JsonAdapterConfig(generateJsonAdapter = true)
public enum DrawCapStatus {
    UNKNOWN,
    DRAW_OPEN,
    DRAW_CAPPED,;
}
