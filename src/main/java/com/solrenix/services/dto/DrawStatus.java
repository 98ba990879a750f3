/*
 * Lists the states a draw can be in, starting with Unknown.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum DrawStatus {

    Unknown,

    Closed,
    Open,
    Drawn,
    Scored,
    Paid,
    Emailed,
}
