/*
 * Enumerates the six states a session can have, including Unknown.
 */
package com.solrenix.services.dto.social;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum SessionStatus {
    Initialising,
    Open,
    Closed,
    Paid,
    Cancelled,
    Unknown
}
