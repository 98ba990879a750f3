package com.solrenix.services.dto.orders;

import app.json.annotation.JsonAdapterConfig;

/**
 * The JsonAdapterConfig annotation marks this enum for JSON adapter handling.
 */
@JsonAdapterConfig
public enum OrderStatus {

    Pending,

    Purchased,

    Paid,

    Cancelling,

    Cancelled,

    Failed,

    Migrating,

    Emailed,

    Unknown;

    /**
     * Maps a raw status key to its enum constant.
     */
    public static OrderStatus fromKey(String key) {
        return OrderStatusMapper.fromWireValue(key);
    }

}
